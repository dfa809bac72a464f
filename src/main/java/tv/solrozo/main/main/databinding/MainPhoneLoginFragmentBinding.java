/*
 * Gives typed access to the phone login screen's views: the code input and its container, the hint
 * icon and texts, the login and resend buttons, and the title. Both inflate overloads build the
 * layout and delegate to bind. bind resolves every child before constructing, so a binding either
 * has all eight references or is never created. Callers read the public final fields directly, for
 * example codeEditText for the entered code and loginButton or resendButton for click handling.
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

import tv.solrozo.library.ui.Button;
import tv.solrozo.library.ui.Container;
import tv.solrozo.main.main.R;

/**
 * Binding for main_phone_login_fragment, a ConstraintLayout root with eight required children.
 * Button and Container are the tv.solrozo.library.ui types, not android.widget ones, so layout tags
 * must use those classes.
 */
public final class MainPhoneLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText codeEditText;

  /**
   * codeEditText and this container are looked up separately from the root. findChildViewById
   * searches each child's whole subtree, so it does not matter that one view sits inside the
   * other.
   */
  @NonNull
  public final Container codeEditTextContainer;

  @NonNull
  public final AppCompatImageView hintIconImageView;

  @NonNull
  public final AppCompatTextView hintPhoneTextView;

  @NonNull
  public final AppCompatTextView hintTextView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainPhoneLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText codeEditText, @NonNull Container codeEditTextContainer,
      @NonNull AppCompatImageView hintIconImageView, @NonNull AppCompatTextView hintPhoneTextView,
      @NonNull AppCompatTextView hintTextView, @NonNull Button loginButton,
      @NonNull Button resendButton, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.codeEditTextContainer = codeEditTextContainer;
    this.hintIconImageView = hintIconImageView;
    this.hintPhoneTextView = hintPhoneTextView;
    this.hintTextView = hintTextView;
    this.loginButton = loginButton;
    this.resendButton = resendButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, so the inflater returns the
    // ConstraintLayout root. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.main_phone_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPhoneLoginFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run alphabetically by id, and the first absent one wins. If login_button and
      // title_text_view are both missing, login_button is reported.
      AppCompatEditText codeEditText = ViewBindings.findChildViewById(rootView, R.id.code_edit_text);
      if (codeEditText == null) {
        id = R.id.code_edit_text;
        break missingId;
      }

      Container codeEditTextContainer = ViewBindings.findChildViewById(rootView, R.id.code_edit_text_container);
      if (codeEditTextContainer == null) {
        id = R.id.code_edit_text_container;
        break missingId;
      }

      AppCompatImageView hintIconImageView = ViewBindings.findChildViewById(rootView, R.id.hint_icon_image_view);
      if (hintIconImageView == null) {
        id = R.id.hint_icon_image_view;
        break missingId;
      }

      AppCompatTextView hintPhoneTextView = ViewBindings.findChildViewById(rootView, R.id.hint_phone_text_view);
      if (hintPhoneTextView == null) {
        id = R.id.hint_phone_text_view;
        break missingId;
      }

      AppCompatTextView hintTextView = ViewBindings.findChildViewById(rootView, R.id.hint_text_view);
      if (hintTextView == null) {
        id = R.id.hint_text_view;
        break missingId;
      }

      // Both buttons must be the library Button class. A platform android.widget.Button with this
      // id fails the cast at this assignment.
      Button loginButton = ViewBindings.findChildViewById(rootView, R.id.login_button);
      if (loginButton == null) {
        id = R.id.login_button;
        break missingId;
      }

      Button resendButton = ViewBindings.findChildViewById(rootView, R.id.resend_button);
      if (resendButton == null) {
        id = R.id.resend_button;
        break missingId;
      }

      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
      if (titleTextView == null) {
        id = R.id.title_text_view;
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException
      // unless the layout's top element is a ConstraintLayout.
      return new MainPhoneLoginFragmentBinding((ConstraintLayout) rootView, codeEditText,
          codeEditTextContainer, hintIconImageView, hintPhoneTextView, hintTextView, loginButton,
          resendButton, titleTextView);
    }
    // The message uses the resource name of the first absent id, for example "Missing required
    // view with ID: <package>:id/resend_button" when only the resend button is gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
