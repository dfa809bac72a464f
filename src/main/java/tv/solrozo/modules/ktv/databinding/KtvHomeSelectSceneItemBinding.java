/*
 * Binds the ktv_home_select_scene_item layout to final fields: a Container, a scene image, a
 * selected-state image and two text views under a ConstraintLayout root. inflate creates the view
 * tree and passes its root to bind. bind resolves the five children in a fixed order and builds
 * the binding through the private constructor. If any child is missing, it throws and names the
 * first missing ID.
 */
package tv.solrozo.modules.ktv.databinding;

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
import tv.solrozo.modules.ktv.R;

public final class KtvHomeSelectSceneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container sceneContainer;

  @NonNull
  public final AppCompatImageView sceneImageView;

  @NonNull
  public final AppCompatImageView selectedImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private KtvHomeSelectSceneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container sceneContainer, @NonNull AppCompatImageView sceneImageView,
      @NonNull AppCompatImageView selectedImageView, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.sceneContainer = sceneContainer;
    this.sceneImageView = sceneImageView;
    this.selectedImageView = selectedImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeSelectSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvHomeSelectSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout's root rather than parent, which bind
    // needs. attachToParent is applied by hand below, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.ktv_home_select_scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeSelectSceneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A null result from any lookup leaves this block with id set to the failed lookup's ID. Only
    // the path where every lookup succeeds returns from inside.
    missingId: {
      id = R.id.scene_container;
      Container sceneContainer = ViewBindings.findChildViewById(rootView, id);
      if (sceneContainer == null) {
        break missingId;
      }

      id = R.id.scene_image_view;
      AppCompatImageView sceneImageView = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageView == null) {
        break missingId;
      }

      id = R.id.selected_image_view;
      AppCompatImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new KtvHomeSelectSceneItemBinding((ConstraintLayout) rootView, sceneContainer,
          sceneImageView, selectedImageView, subtitleTextView, titleTextView);
    }
    // Lookups run in the order scene_container, scene_image_view, selected_image_view,
    // subtitle_text_view, title_text_view. If both image views are missing, only
    // selected_image_view would be skipped, and the message names scene_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
