/*
 * Holds the views of one material item layout: two text views, three image views, a ToggleButton
 * and a Container from the shared UI library, all under a ConstraintLayout root. inflate creates
 * the item with LayoutInflater and passes the root to bind. bind resolves the seven children by id
 * one after another and returns the holder only when all of them are present. The holder keeps
 * direct references in final fields, so reading them later needs no further id lookups.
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
import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.modules.solrozo.R;

/**
 * Binds one item of solrozo_create_choose_material_item. All seven child views are required, and a
 * binding is only returned when every one is found.
 */
public final class SolrozoCreateChooseMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView choicestTextView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final AppCompatImageView fakeFaceFlagFemale;

  @NonNull
  public final AppCompatImageView fakeFaceFlagMan;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ToggleButton selectedToggleButton;

  @NonNull
  public final Container shapeIcon;

  private SolrozoCreateChooseMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView choicestTextView, @NonNull AppCompatTextView durationTextView,
      @NonNull AppCompatImageView fakeFaceFlagFemale, @NonNull AppCompatImageView fakeFaceFlagMan,
      @NonNull AppCompatImageView imageView, @NonNull ToggleButton selectedToggleButton,
      @NonNull Container shapeIcon) {
    this.rootView = rootView;
    this.choicestTextView = choicestTextView;
    this.durationTextView = durationTextView;
    this.fakeFaceFlagFemale = fakeFaceFlagFemale;
    this.fakeFaceFlagMan = fakeFaceFlagMan;
    this.imageView = imageView;
    this.selectedToggleButton = selectedToggleButton;
    this.shapeIcon = shapeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the layout root itself is returned so that bind
    // receives it. When attachToParent is true, parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The seven lookups run in the order of the fields below, and the first null ends the search.
    // For example, if both text views are found but fake_face_flag_female is absent, id equals
    // R.id.fake_face_flag_female at the break and the four later views are never looked up.
    missingId: {
      id = R.id.choicest_text_view;
      AppCompatTextView choicestTextView = ViewBindings.findChildViewById(rootView, id);
      if (choicestTextView == null) {
        break missingId;
      }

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

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selected_toggle_button;
      ToggleButton selectedToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedToggleButton == null) {
        break missingId;
      }

      id = R.id.shape_icon;
      Container shapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several share a type (two
      // AppCompatTextView, three AppCompatImageView), so swapping two of them would still compile
      // but would bind the wrong views. The cast fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new SolrozoCreateChooseMaterialItemBinding((ConstraintLayout) rootView, choicestTextView,
          durationTextView, fakeFaceFlagFemale, fakeFaceFlagMan, imageView, selectedToggleButton,
          shapeIcon);
    }
    // Reached only through a break; the id's resource name makes the failing view identifiable in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
