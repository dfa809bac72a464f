/*
 * Binds a list row that shows a thumbnail, a duration text and a shape icon inside a
 * ConstraintLayout root. inflate creates the row view and hands it to bind. bind fetches the three
 * children in a fixed order and stops at the first one that is absent. The binding keeps the root
 * and the three child views in final fields for callers to fill in.
 */
package tv.solrozo.modules.solrozo.databinding;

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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateChooseSongImportVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final Container shapeIcon;

  @NonNull
  public final AppCompatImageView thumbImageView;

  private SolrozoCreateChooseSongImportVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationTextView, @NonNull Container shapeIcon,
      @NonNull AppCompatImageView thumbImageView) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.shapeIcon = shapeIcon;
    this.thumbImageView = thumbImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseSongImportVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent only supplies layout params; the row joins the parent just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_import_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportVideoItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The lookups run duration, shape icon, thumbnail, and id is reassigned before each one, so
    // after a break it holds the first absent id. For example, with duration_text_view present and
    // shape_icon absent, id is R.id.shape_icon when the block exits.
    missingId: {
      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.shape_icon;
      // Container is the view type from tv.solrozo.libraries.ui.view. A view of another class
      // under shape_icon throws ClassCastException here rather than taking the missing-id path.
      Container shapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeIcon == null) {
        break missingId;
      }

      id = R.id.thumb_image_view;
      AppCompatImageView thumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageView == null) {
        break missingId;
      }

      return new SolrozoCreateChooseSongImportVideoItemBinding((ConstraintLayout) rootView,
          durationTextView, shapeIcon, thumbImageView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
