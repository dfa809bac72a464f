/*
 * Binds a main_login_fragment tree rooted at a ConstraintLayout to six required children: a
 * ToggleButton, two Buttons, an image view and two ConstraintButtons. inflate creates the tree and
 * passes it to bind, which looks the children up in field order and stops at the first one that is
 * missing. The fields are final and are set only by the private constructor, so they keep pointing
 * at the views of the tree given to bind.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.main.main.R;

public final class MainLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton acceptButton;

  @NonNull
  public final Button agreementButton;

  @NonNull
  public final AppCompatImageView mainLoginPhoneIconImageView;

  @NonNull
  public final ConstraintButton phoneLoginButton;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final ConstraintButton wechatLoginButton;

  private MainLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton acceptButton, @NonNull Button agreementButton,
      @NonNull AppCompatImageView mainLoginPhoneIconImageView,
      @NonNull ConstraintButton phoneLoginButton, @NonNull Button privacyButton,
      @NonNull ConstraintButton wechatLoginButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.agreementButton = agreementButton;
    this.mainLoginPhoneIconImageView = mainLoginPhoneIconImageView;
    this.phoneLoginButton = phoneLoginButton;
    this.privacyButton = privacyButton;
    this.wechatLoginButton = wechatLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.main_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept_button;
      // Typed as ToggleButton from tv.solrozo.library.ui. The layout must declare this class under
      // accept_button, or this assignment fails.
      ToggleButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // agreement_button and privacy_button share the Button type, so a layout that swapped their
      // ids would still bind without error.
      id = R.id.agreement_button;
      Button agreementButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      id = R.id.main_login_phone_icon_image_view;
      AppCompatImageView mainLoginPhoneIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainLoginPhoneIconImageView == null) {
        break missingId;
      }

      id = R.id.phone_login_button;
      ConstraintButton phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.wechat_login_button;
      ConstraintButton wechatLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginButton == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The root cast to ConstraintLayout runs
      // last.
      return new MainLoginFragmentBinding((ConstraintLayout) rootView, acceptButton, agreementButton,
          mainLoginPhoneIconImageView, phoneLoginButton, privacyButton, wechatLoginButton);
    }
    // Example: with accept_button present and agreement_button absent, id was last set to
    // R.id.agreement_button, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, an unchecked exception, so callers are not
    // forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
