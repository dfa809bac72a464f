/*
 * Binds the views of the main_wechat_login_fragment layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. bind is the only way to get
 * an instance, and it throws rather than return a binding with any view absent.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.modules.main.R;

public final class MainWechatLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final Button phoneLoginButton;

  @NonNull
  public final ToggleButton privacyButton;

  @NonNull
  public final LinearLayout privacyLinearLayout;

  @NonNull
  public final AppCompatTextView privacyTextView;

  @NonNull
  public final NavigationBar topBar;

  @NonNull
  public final ConstraintButton wechatLoginButton;

  private MainWechatLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logoImageView, @NonNull Button phoneLoginButton,
      @NonNull ToggleButton privacyButton, @NonNull LinearLayout privacyLinearLayout,
      @NonNull AppCompatTextView privacyTextView, @NonNull NavigationBar topBar,
      @NonNull ConstraintButton wechatLoginButton) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.phoneLoginButton = phoneLoginButton;
    this.privacyButton = privacyButton;
    this.privacyLinearLayout = privacyLinearLayout;
    this.privacyTextView = privacyTextView;
    this.topBar = topBar;
    this.wechatLoginButton = wechatLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWechatLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWechatLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent; passing parent still lets it build layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.main_wechat_login_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWechatLoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id; if
    // logo_image_view is found but phone_login_button is not, id is R.id.phone_login_button and
    // the later five are never looked up.
    missingId: {
      id = R.id.logo_image_view;
      // findChildViewById searches below rootView, not rootView itself; a match of another class
      // throws ClassCastException here instead of breaking out.
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.phone_login_button;
      Button phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      ToggleButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.privacy_linear_layout;
      LinearLayout privacyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLinearLayout == null) {
        break missingId;
      }

      id = R.id.privacy_text_view;
      AppCompatTextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.wechat_login_button;
      ConstraintButton wechatLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginButton == null) {
        break missingId;
      }

      return new MainWechatLoginFragmentBinding((ConstraintLayout) rootView, logoImageView,
          phoneLoginButton, privacyButton, privacyLinearLayout, privacyTextView, topBar,
          wechatLoginButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
