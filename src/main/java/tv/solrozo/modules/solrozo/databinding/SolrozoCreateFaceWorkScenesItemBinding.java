/*
 * Connects the solrozo_create_face_work_scenes_item layout to typed fields. Both inflate overloads
 * end in bind, which looks up the four child views in a fixed order. The first null result ends
 * the search with a NullPointerException naming that id. Only a complete set reaches the private
 * constructor.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.modules.solrozo.R;

/**
 * Holds typed references to the views of the solrozo_create_face_work_scenes_item layout, whose
 * root is a ConstraintLayout.
 */
public final class SolrozoCreateFaceWorkScenesItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. getRoot returns it for use as the
   * item's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconFemale;

  @NonNull
  public final AppCompatImageView iconMan;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final TextView tvDuration;

  /**
   * The constructor is reachable only from bind, which rules out partly filled instances.
   */
  private SolrozoCreateFaceWorkScenesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconFemale, @NonNull AppCompatImageView iconMan,
      @NonNull ShapeableImageView imageCover, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.iconFemale = iconFemale;
    this.iconMan = iconMan;
    this.imageCover = imageCover;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateFaceWorkScenesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so any layout parameters declared on the layout root are not applied at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateFaceWorkScenesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here, with attachToRoot false. The manual addView
    // below keeps the returned root equal to the layout root rather than the parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.solrozo_create_face_work_scenes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateFaceWorkScenesItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookups run in this order: icon_female, icon_man, image_cover, tv_duration. For example,
    // if only image_cover is absent, the two icons resolve, the block breaks, and the error names
    // image_cover.
    missingId: {
      id = R.id.icon_female;
      AppCompatImageView iconFemale = ViewBindings.findChildViewById(rootView, id);
      if (iconFemale == null) {
        break missingId;
      }

      id = R.id.icon_man;
      AppCompatImageView iconMan = ViewBindings.findChildViewById(rootView, id);
      if (iconMan == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast expects the layout's top-level view to be a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new SolrozoCreateFaceWorkScenesItemBinding((ConstraintLayout) rootView, iconFemale,
          iconMan, imageCover, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
