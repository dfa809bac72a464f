/*
 * Collects the views of the verification-code step into one holder of final references. Both
 * inflate overloads end in bind, which resolves ten child IDs from
 * R.layout.main_phone_login_verify_fragment in sequence and builds the instance from them plus the
 * root. bind also accepts a view inflated by other means. A missing child aborts with a
 * NullPointerException naming its resource, and a root that is not a ConstraintLayout aborts with
 * a ClassCastException.
 */
package tv.solrozo.modules.main.databinding;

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
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.modules.main.R;

/**
 * 手机验证页
 */
public final class MainPhoneLoginVerifyFragmentBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hintIconImageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final AppCompatTextView phoneHintTextView;

  @NonNull
  public final AppCompatTextView phoneHintTitleTextView;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final AppCompatTextView resendTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final NavigationBar topBar;

  @NonNull
  public final AppCompatEditText verifyCodeEditText;

  @NonNull
  public final Container verifyCodeEditTextContainer;

  /**
   * Private, so every instance comes from bind and holds only non-null views.
   */
  private MainPhoneLoginVerifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hintIconImageView, @NonNull Button loginButton,
      @NonNull AppCompatTextView phoneHintTextView,
      @NonNull AppCompatTextView phoneHintTitleTextView, @NonNull Button resendButton,
      @NonNull AppCompatTextView resendTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull NavigationBar topBar, @NonNull AppCompatEditText verifyCodeEditText,
      @NonNull Container verifyCodeEditTextContainer) {
    this.rootView = rootView;
    this.hintIconImageView = hintIconImageView;
    this.loginButton = loginButton;
    this.phoneHintTextView = phoneHintTextView;
    this.phoneHintTitleTextView = phoneHintTitleTextView;
    this.resendButton = resendButton;
    this.resendTextView = resendTextView;
    this.titleTextView = titleTextView;
    this.topBar = topBar;
    this.verifyCodeEditText = verifyCodeEditText;
    this.verifyCodeEditTextContainer = verifyCodeEditTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPhoneLoginVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params, since no container is
    // supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPhoneLoginVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while the hard-coded
    // false keeps it from attaching. Attachment happens only in the branch below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_phone_login_verify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPhoneLoginVerifyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Sequential lookups inside a labeled block: id is overwritten before each one, so a break
    // leaves it holding the ID that failed. Example: if every view is present except
    // verifyCodeEditText, the first eight lookups succeed, id ends as R.id.verify_code_edit_text,
    // and the container lookup never runs.
    missingId: {
      id = R.id.hint_icon_image_view;
      AppCompatImageView hintIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (hintIconImageView == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.phone_hint_text_view;
      AppCompatTextView phoneHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneHintTextView == null) {
        break missingId;
      }

      id = R.id.phone_hint_title_text_view;
      AppCompatTextView phoneHintTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneHintTitleTextView == null) {
        break missingId;
      }

      id = R.id.resend_button;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.resend_text_view;
      AppCompatTextView resendTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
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

      // All ten views were found; only the root cast can still fail here.
      return new MainPhoneLoginVerifyFragmentBinding((ConstraintLayout) rootView, hintIconImageView,
          loginButton, phoneHintTextView, phoneHintTitleTextView, resendButton, resendTextView,
          titleTextView, topBar, verifyCodeEditText, verifyCodeEditTextContainer);
    }
    // Turns the int ID into its full resource name for the message. In the case above, the message
    // ends in ':id/verify_code_edit_text'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
