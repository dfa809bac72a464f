/*
 * Binds the segment material item layout into typed fields: a duration label, two flag images, an
 * icon container holding an image button, and a remove button. inflate builds the layout and
 * passes its root to bind. bind resolves the six children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Each field is final and non-null once
 * construction succeeds.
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
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvWorkEditSegmentMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTextview;

  @NonNull
  public final AppCompatImageView fakeFaceFlagFemale;

  @NonNull
  public final AppCompatImageView fakeFaceFlagMan;

  /**
   * Found by its own ID among the root's children, not taken from the root, so the layout must
   * give this container a distinct ID.
   */
  @NonNull
  public final Container iconContainer;

  @NonNull
  public final ImageButton iconImageButton;

  @NonNull
  public final ImageButton removeButton;

  private SolrozoCreateMvWorkEditSegmentMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationTextview,
      @NonNull AppCompatImageView fakeFaceFlagFemale,
      @NonNull AppCompatImageView fakeFaceFlagMan, @NonNull Container iconContainer,
      @NonNull ImageButton iconImageButton, @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.durationTextview = durationTextview;
    this.fakeFaceFlagFemale = fakeFaceFlagFemale;
    this.fakeFaceFlagMan = fakeFaceFlagMan;
    this.iconContainer = iconContainer;
    this.iconImageButton = iconImageButton;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvWorkEditSegmentMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the item gets no parent-derived layout params at inflation; a list
    // adapter would normally use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvWorkEditSegmentMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation; the parent, when non-null, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.solrozo_create_mv_work_edit_segment_material_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvWorkEditSegmentMaterialItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which the failure path turns into a resource name.
    int id;
    missingId: {
      id = R.id.duration_textview;
      AppCompatTextView durationTextview = ViewBindings.findChildViewById(rootView, id);
      if (durationTextview == null) {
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

      id = R.id.icon_container;
      Container iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The icon button is looked up from the root, not from iconContainer, so it is found
      // wherever it sits below the root.
      id = R.id.icon_image_button;
      ImageButton iconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (iconImageButton == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only when all six lookups have found
      // their views.
      return new SolrozoCreateMvWorkEditSegmentMaterialItemBinding((ConstraintLayout) rootView,
          durationTextview, fakeFaceFlagFemale, fakeFaceFlagMan, iconContainer, iconImageButton,
          removeButton);
    }
    // Only the first missing view in the order above is reported, e.g. a missing
    // fake_face_flag_female ends the search before fake_face_flag_man is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
