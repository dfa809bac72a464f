/*
 * Binds one material entry of a face-material list: a cover image, a duration label, two flag
 * images and a Container, under a ConstraintLayout root. Callers either inflate it or call bind on
 * an existing view, and get typed references to those children. bind looks the ids up in
 * declaration order and stops at the first one not found, throwing a NullPointerException named
 * after it.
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

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Binding for solrozo_create_face_material_item. The five fields are final and non-null, because
 * bind throws before construction if any one is absent.
 */
public final class SolrozoCreateFaceMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final AppCompatImageView fakeFaceFlagFemale;

  @NonNull
  public final AppCompatImageView fakeFaceFlagMan;

  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final Container shapeIcon;

  private SolrozoCreateFaceMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationTextView, @NonNull AppCompatImageView fakeFaceFlagFemale,
      @NonNull AppCompatImageView fakeFaceFlagMan, @NonNull ShapeableImageView imageCover,
      @NonNull Container shapeIcon) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.fakeFaceFlagFemale = fakeFaceFlagFemale;
    this.fakeFaceFlagMan = fakeFaceFlagMan;
    this.imageCover = imageCover;
    this.shapeIcon = shapeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateFaceMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent
   * without adding it; true adds it at once through addView and then needs a non-null parent.
   */
  @NonNull
  public static SolrozoCreateFaceMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solrozo_create_face_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateFaceMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search rootView's descendants; because of the unchecked generic cast, a view of
      // another class under this id throws ClassCastException rather than breaking out.
      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.fake_face_flag_female;
      AppCompatImageView fakeFaceFlagFemale = ViewBindings.findChildViewById(rootView, id);
      if (fakeFaceFlagFemale == null) {
        break missingId;
      }

      id = R.id.fake_face_flag_man;
      AppCompatImageView fakeFaceFlagMan = ViewBindings.findChildViewById(rootView, id);
      if (fakeFaceFlagMan == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.shape_icon;
      Container shapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeIcon == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; fakeFaceFlagFemale and
      // fakeFaceFlagMan are both AppCompatImageView, so swapping them would still compile but bind
      // the wrong views.
      return new SolrozoCreateFaceMaterialItemBinding((ConstraintLayout) rootView, durationTextView,
          fakeFaceFlagFemale, fakeFaceFlagMan, imageCover, shapeIcon);
    }
    // Example: if image_cover is the first id absent, the three earlier lookups succeed, id is
    // R.id.image_cover, and the message ends with that resource's name; shape_icon is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
