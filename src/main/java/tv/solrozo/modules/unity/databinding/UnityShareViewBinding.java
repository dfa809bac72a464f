/*
 * Binds the unity_share_view layout, a ConstraintLayout holding background, QR code and user icon
 * images plus tip and user name text views, to a typed holder. Both inflate overloads end in bind,
 * which resolves the five children in a fixed order and throws naming the first one absent; the
 * private constructor is reached only when all five are found.
 */
package tv.solrozo.modules.unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.unity.R;

public final class UnityShareViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatImageView qrCodeImageView;

  @NonNull
  public final AppCompatTextView tipTextView;

  @NonNull
  public final AppCompatImageView userIconImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private UnityShareViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImageView, @NonNull AppCompatImageView qrCodeImageView,
      @NonNull AppCompatTextView tipTextView, @NonNull AppCompatImageView userIconImageView,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.qrCodeImageView = qrCodeImageView;
    this.tipTextView = tipTextView;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnityShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the XML root's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnityShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied afterwards with addView, keeping the
    // inflated root as the value passed to bind, and a null parent then fails.
    View root = inflater.inflate(R.layout.unity_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnityShareViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id always holds the lookup in progress; with qr_code_image_view missing, the break leaves id
    // at R.id.qr_code_image_view and the last three lookups are skipped.
    missingId: {
      id = R.id.background_image_view;
      // Image views are typed AppCompatImageView; a view of another class under the id throws
      // ClassCastException at assignment.
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.qr_code_image_view;
      AppCompatImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.tip_text_view;
      AppCompatTextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.user_icon_image_view;
      AppCompatImageView userIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; other root types throw ClassCastException.
      return new UnityShareViewBinding((ConstraintLayout) rootView, backgroundImageView,
          qrCodeImageView, tipTextView, userIconImageView, userNameTextView);
    }
    // The resource name comes back in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
