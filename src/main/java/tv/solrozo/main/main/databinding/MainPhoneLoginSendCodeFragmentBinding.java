/*
 * Binds the phone-login send-code layout to typed view fields. inflate expands
 * R.layout.main_phone_login_send_code_fragment and passes its root to bind. bind looks up ten
 * required children by id and hands them, with the root, to the private constructor. Callers then
 * read views straight from the final fields instead of searching the tree again. bind fails fast:
 * the first child not found stops it with an exception naming that id, and no partial binding is
 * ever returned.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.main.main.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null for the whole life of a binding.
 */
public final class MainPhoneLoginSendCodeFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout only after all ten
   * lookups pass, so a missing child is reported before a wrong root type would raise
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton acceptButton;

  @NonNull
  public final Button agreementButton;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final AppCompatImageView hintIconImageView;

  @NonNull
  public final AppCompatTextView hintTextView;

  @NonNull
  public final Container phoneEditTextContainer;

  @NonNull
  public final AppCompatEditText photoEditText;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Button wechatLoginButton;

  private MainPhoneLoginSendCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton acceptButton, @NonNull Button agreementButton,
      @NonNull Button getCodeButton, @NonNull AppCompatImageView hintIconImageView,
      @NonNull AppCompatTextView hintTextView, @NonNull Container phoneEditTextContainer,
      @NonNull AppCompatEditText photoEditText, @NonNull Button privacyButton,
      @NonNull AppCompatTextView titleTextView, @NonNull Button wechatLoginButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.agreementButton = agreementButton;
    this.getCodeButton = getCodeButton;
    this.hintIconImageView = hintIconImageView;
    this.hintTextView = hintTextView;
    this.phoneEditTextContainer = phoneEditTextContainer;
    this.photoEditText = photoEditText;
    this.privacyButton = privacyButton;
    this.titleTextView = titleTextView;
    this.wechatLoginButton = wechatLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPhoneLoginSendCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPhoneLoginSendCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.main_phone_login_send_code_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPhoneLoginSendCodeFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    // The checks run in this fixed order, so when several views are absent only the first one in
    // this order is named. For example, if both get_code_button and privacy_button are missing, id
    // holds R.id.get_code_button at the break.
    missingId: {
      id = R.id.accept_button;
      ToggleButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.agreement_button;
      Button agreementButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      id = R.id.get_code_button;
      Button getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.hint_icon_image_view;
      AppCompatImageView hintIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (hintIconImageView == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      AppCompatTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.phone_edit_text_container;
      Container phoneEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditTextContainer == null) {
        break missingId;
      }

      id = R.id.photo_edit_text;
      AppCompatEditText photoEditText = ViewBindings.findChildViewById(rootView, id);
      if (photoEditText == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.wechat_login_button;
      Button wechatLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginButton == null) {
        break missingId;
      }

      // Reached only when every one of the ten lookups returned a view.
      return new MainPhoneLoginSendCodeFragmentBinding((ConstraintLayout) rootView, acceptButton,
          agreementButton, getCodeButton, hintIconImageView, hintTextView, phoneEditTextContainer,
          photoEditText, privacyButton, titleTextView, wechatLoginButton);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so a missing
    // title view gives a message ending in id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
