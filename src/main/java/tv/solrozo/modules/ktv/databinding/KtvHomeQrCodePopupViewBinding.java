/*
 * Wraps the QR code popup layout, whose root is a LinearLayout holding a title, the QR image and
 * save and cancel buttons. inflate builds the tree and passes it to bind, which finds four
 * children and returns the binding, or throws a NullPointerException naming the first absent one.
 * qrContainer is never searched for: it is the root itself, so getRoot and qrContainer return the
 * same object.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.ktv.R;

public final class KtvHomeQrCodePopupViewBinding implements ViewBinding {
  /**
   * Same object as qrContainer, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatImageView qrCodeImageView;

  @NonNull
  public final LinearLayout qrContainer;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private KtvHomeQrCodePopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull AppCompatImageView qrCodeImageView,
      @NonNull LinearLayout qrContainer, @NonNull Button saveButton,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.qrCodeImageView = qrCodeImageView;
    this.qrContainer = qrContainer;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeQrCodePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvHomeQrCodePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters but the inflater does not attach to it. Attaching happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ktv_home_qr_code_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeQrCodePopupViewBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the id of the missing view.
    int id;
    // The search order is cancel, QR image, save, then title. If save_button and title_text_view
    // are both absent, only save_button is reported.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.qr_code_image_view;
      AppCompatImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      // Set from the root without a lookup, so it cannot be missing and id is left unchanged. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout qrContainer = (LinearLayout) rootView;

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new KtvHomeQrCodePopupViewBinding((LinearLayout) rootView, cancelButton, qrCodeImageView,
          qrContainer, saveButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
