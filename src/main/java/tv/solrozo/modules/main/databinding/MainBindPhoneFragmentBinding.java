/*
 * Binds the main_bind_phone_fragment layout, a ConstraintLayout root with nine required children:
 * a phone field and a verify-code field, each with its own Container and title text, two library
 * Buttons and a NavigationBar. inflate builds the tree from the layout and always ends in bind.
 * bind resolves the children by id in a fixed order and passes them to the private constructor. It
 * stops at the first child it cannot find and throws a NullPointerException naming that resource,
 * so a constructed binding has all nine references set.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.modules.main.R;

public final class MainBindPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final AppCompatEditText phoneEditText;

  /**
   * Found by its own id, separately from phoneEditText; bind needs both ids in the layout to
   * succeed.
   */
  @NonNull
  public final Container phoneEditTextContainer;

  @NonNull
  public final AppCompatTextView phoneTitleTextView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final NavigationBar topBar;

  @NonNull
  public final AppCompatEditText verifyCodeEditText;

  @NonNull
  public final Container verifyCodeEditTextContainer;

  @NonNull
  public final AppCompatTextView verifyCodeTitleTextView;

  private MainBindPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bindButton, @NonNull AppCompatEditText phoneEditText,
      @NonNull Container phoneEditTextContainer, @NonNull AppCompatTextView phoneTitleTextView,
      @NonNull Button sendButton, @NonNull NavigationBar topBar,
      @NonNull AppCompatEditText verifyCodeEditText,
      @NonNull Container verifyCodeEditTextContainer,
      @NonNull AppCompatTextView verifyCodeTitleTextView) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.phoneEditText = phoneEditText;
    this.phoneEditTextContainer = phoneEditTextContainer;
    this.phoneTitleTextView = phoneTitleTextView;
    this.sendButton = sendButton;
    this.topBar = topBar;
    this.verifyCodeEditText = verifyCodeEditText;
    this.verifyCodeEditTextContainer = verifyCodeEditTextContainer;
    this.verifyCodeTitleTextView = verifyCodeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; with attachToParent true, the addView call
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_bind_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBindPhoneFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups run in this order, bind_button first and verify_code_title_text_view last; if
    // send_button and top_bar were both absent, the block leaves at send_button, so only that id
    // is reported and top_bar is never searched.
    missingId: {
      id = R.id.bind_button;
      // findChildViewById returns the view as the local variable's type, so a view under this id
      // that is not the library Button fails with ClassCastException here, not with the
      // missing-view message.
      Button bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      AppCompatEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_edit_text_container;
      Container phoneEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditTextContainer == null) {
        break missingId;
      }

      id = R.id.phone_title_text_view;
      AppCompatTextView phoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // NavigationBar comes from the shared UI library; the view under top_bar must be of that
      // type for this assignment to succeed.
      NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.verify_code_edit_text;
      AppCompatEditText verifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEditText == null) {
        break missingId;
      }

      id = R.id.verify_code_edit_text_container;
      Container verifyCodeEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEditTextContainer == null) {
        break missingId;
      }

      id = R.id.verify_code_title_text_view;
      AppCompatTextView verifyCodeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTitleTextView == null) {
        break missingId;
      }

      // Two Buttons, two AppCompatEditTexts, two Containers and two AppCompatTextViews share
      // types, so the compiler cannot catch swapped arguments; this order must stay aligned with
      // the constructor's parameters.
      return new MainBindPhoneFragmentBinding((ConstraintLayout) rootView, bindButton,
          phoneEditText, phoneEditTextContainer, phoneTitleTextView, sendButton, topBar,
          verifyCodeEditText, verifyCodeEditTextContainer, verifyCodeTitleTextView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the readable name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
