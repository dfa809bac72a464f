/*
 * Wraps one inflated main_bind_phone_fragment tree, rooted at a ConstraintLayout, and exposes its
 * eight required child views as final fields. inflate builds the tree and passes it to bind, and
 * bind can also take a tree the caller already holds. bind finds every child before the private
 * constructor runs, so no returned binding has a null field.
 */
package tv.solrozo.main.main.databinding;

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

import tv.solrozo.library.ui.Button;
import tv.solrozo.library.ui.Container;
import tv.solrozo.main.main.R;

public final class MainBindPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final Container phoneEditTextContainer;

  @NonNull
  public final AppCompatTextView phoneTitleTextView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final AppCompatEditText verifyCodeEditText;

  @NonNull
  public final Container verifyCodeEditTextContainer;

  @NonNull
  public final AppCompatTextView verifyCodeTitleTextView;

  private MainBindPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bindButton, @NonNull AppCompatEditText phoneEditText,
      @NonNull Container phoneEditTextContainer, @NonNull AppCompatTextView phoneTitleTextView,
      @NonNull Button sendButton, @NonNull AppCompatEditText verifyCodeEditText,
      @NonNull Container verifyCodeEditTextContainer,
      @NonNull AppCompatTextView verifyCodeTitleTextView) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.phoneEditText = phoneEditText;
    this.phoneEditTextContainer = phoneEditTextContainer;
    this.phoneTitleTextView = phoneTitleTextView;
    this.sendButton = sendButton;
    this.verifyCodeEditText = verifyCodeEditText;
    this.verifyCodeEditTextContainer = verifyCodeEditTextContainer;
    this.verifyCodeTitleTextView = verifyCodeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and the caller must attach
   * getRoot itself.
   */
  @NonNull
  public static MainBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns this layout's root, which bind needs, and
    // not the parent. The parent only supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.main_bind_phone_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBindPhoneFragmentBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it still holds the id of the first
    // missing view.
    int id;
    // A failed lookup breaks out of this block, past the constructor, to the throw below. Checks
    // run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.bind_button;
      // If a view with this id is not a Button, the generic result throws ClassCastException at
      // this assignment instead of yielding null.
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

      // The root is cast only after all eight lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new MainBindPhoneFragmentBinding((ConstraintLayout) rootView, bindButton,
          phoneEditText, phoneEditTextContainer, phoneTitleTextView, sendButton, verifyCodeEditText,
          verifyCodeEditTextContainer, verifyCodeTitleTextView);
    }
    // Turns the id into its resource name. For example, if bind_button was found but
    // phone_edit_text was not, the message names phone_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
