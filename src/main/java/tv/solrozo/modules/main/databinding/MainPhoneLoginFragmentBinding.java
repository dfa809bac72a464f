/*
 * Holds typed references to the views of the phone-number login layout. inflate creates the tree
 * from R.layout.main_phone_login_fragment and hands it to bind. bind fetches ten child views by ID
 * in a fixed order and passes them, with the root, to the private constructor. The first ID not
 * found ends binding with a NullPointerException carrying that ID's resource name, so no instance
 * ever has a null field.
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
import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.modules.main.R;

/**
 * 手机登录页
 */
public final class MainPhoneLoginFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast in bind without an ID lookup. If the layout's root is
   * another type, bind throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hintIconImageView;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final Container phoneEditTextContainer;

  @NonNull
  public final ToggleButton privacyButton;

  @NonNull
  public final AppCompatTextView privacyTextView;

  @NonNull
  public final AppCompatTextView registerHintTextView;

  @NonNull
  public final Button sendVerifyCodeButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final NavigationBar topBar;

  @NonNull
  public final Button wechatLoginButton;

  /**
   * Only bind calls this, and only once all ten lookups have returned views.
   */
  private MainPhoneLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hintIconImageView, @NonNull AppCompatEditText phoneEditText,
      @NonNull Container phoneEditTextContainer, @NonNull ToggleButton privacyButton,
      @NonNull AppCompatTextView privacyTextView, @NonNull AppCompatTextView registerHintTextView,
      @NonNull Button sendVerifyCodeButton, @NonNull AppCompatTextView titleTextView,
      @NonNull NavigationBar topBar, @NonNull Button wechatLoginButton) {
    this.rootView = rootView;
    this.hintIconImageView = hintIconImageView;
    this.phoneEditText = phoneEditText;
    this.phoneEditTextContainer = phoneEditTextContainer;
    this.privacyButton = privacyButton;
    this.privacyTextView = privacyTextView;
    this.registerHintTextView = registerHintTextView;
    this.sendVerifyCodeButton = sendVerifyCodeButton;
    this.titleTextView = titleTextView;
    this.topBar = topBar;
    this.wechatLoginButton = wechatLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent-derived layout params; the caller attaches getRoot
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when given, only shapes the root's layout params,
    // and the addView below does the attaching only when asked. attachToParent true with parent
    // null throws at addView.
    View root = inflater.inflate(R.layout.main_phone_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPhoneLoginFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id first. A null result breaks out of the labeled block,
    // skipping the remaining lookups and the constructor, so id then names the first missing view.
    missingId: {
      id = R.id.hint_icon_image_view;
      AppCompatImageView hintIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (hintIconImageView == null) {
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

      id = R.id.privacy_button;
      ToggleButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.privacy_text_view;
      AppCompatTextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.register_hint_text_view;
      AppCompatTextView registerHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerHintTextView == null) {
        break missingId;
      }

      id = R.id.send_verify_code_button;
      Button sendVerifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCodeButton == null) {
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

      id = R.id.wechat_login_button;
      Button wechatLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginButton == null) {
        break missingId;
      }

      // Reached only with all ten views non-null; the root cast is the one step here that can
      // still fail.
      return new MainPhoneLoginFragmentBinding((ConstraintLayout) rootView, hintIconImageView,
          phoneEditText, phoneEditTextContainer, privacyButton, privacyTextView,
          registerHintTextView, sendVerifyCodeButton, titleTextView, topBar, wechatLoginButton);
    }
    // getResourceName gives the full package:type/entry name, so a missing top bar yields a
    // message ending in ':id/top_bar'. An ID unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
