/*
 * Binds the photo-preview popup layout, whose root is a MaterialCardView, to four typed child
 * views. inflate expands R.layout.main_preview_popup_photo and delegates to bind. bind finds the
 * close, date, download and photo views by id and throws naming the first one absent. Callers then
 * work only through the returned fields and getRoot.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.main.main.R;

public final class MainPreviewPopupPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to MaterialCardView only after all four children are found, so
   * a root of another type surfaces as ClassCastException, not as the missing-view error.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ImageView photoImageView;

  private MainPreviewPopupPhotoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton closeButton, @NonNull AppCompatTextView dateTextView,
      @NonNull Button downloadButton, @NonNull ImageView photoImageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dateTextView = dateTextView;
    this.downloadButton = downloadButton;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPreviewPopupPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPreviewPopupPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_preview_popup_photo, parent, false);
    // Callers passing true must supply a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPreviewPopupPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    // The order decides which id is reported. With close_button present and both date_text_view
    // and photo_image_view missing, id holds R.id.date_text_view when the break happens.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      return new MainPreviewPopupPhotoBinding((MaterialCardView) rootView, closeButton, dateTextView,
          downloadButton, photoImageView);
    }
    // id still holds the value of the failed lookup, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
