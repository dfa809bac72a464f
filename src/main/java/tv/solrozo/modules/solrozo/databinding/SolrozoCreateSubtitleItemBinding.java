/*
 * Wraps one inflated solrozo_create_subtitle_item view in a binding holding the cover image and
 * the VIP image. inflate always creates the view unattached and then passes it to bind. bind
 * returns the binding only when both child ids resolve, and otherwise throws with the missing id's
 * resource name.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.modules.solrozo.R;

/**
 * Holds the two required views of the solrozo_create_subtitle_item layout. All fields are set once
 * and are never null.
 */
public final class SolrozoCreateSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView comes from the Material Components library. The layout must declare that
   * class, or a subclass, under image_cover.
   */
  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final ImageView imageVip;

  private SolrozoCreateSubtitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageCover, @NonNull ImageView imageVip) {
    // Assigned once; the constructor is reached only from bind, after both views were found.
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.imageVip = imageVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solrozo_create_subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateSubtitleItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // image_cover is looked up first, so if both ids are missing, the exception names
      // image_cover.
      id = R.id.image_cover;
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.imageVip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root is one. Another root class throws
      // ClassCastException after both lookups have succeeded.
      return new SolrozoCreateSubtitleItemBinding((ConstraintLayout) rootView, imageCover, imageVip);
    }
    // Resolves the int id held at break time into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
