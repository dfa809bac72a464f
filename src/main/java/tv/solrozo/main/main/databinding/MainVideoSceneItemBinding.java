/*
 * Turns a scene item layout into a holder of its root ConstraintLayout and two children: a
 * Container named for a cover image and an AppCompatImageView named for a logo. inflate builds the
 * view from the layout and calls bind. bind finds both children by id and throws if either is
 * missing.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.main.R;

public final class MainVideoSceneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container coverImageViewContainer;

  @NonNull
  public final AppCompatImageView logoImageView;

  private MainVideoSceneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container coverImageViewContainer, @NonNull AppCompatImageView logoImageView) {
    this.rootView = rootView;
    this.coverImageViewContainer = coverImageViewContainer;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainVideoSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached. The caller, for example a list adapter
    // creating rows, must supply a parent through the other overload if layout params from a
    // container are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainVideoSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build suitable layout params without attaching the view.
    // attachToParent decides separately whether addView runs, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.main_video_scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainVideoSceneItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first null jumps past the return with
    // id still holding that lookup's id, so if logo_image_view alone is missing, the message names
    // it.
    missingId: {
      id = R.id.cover_image_view_container;
      Container coverImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageViewContainer == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The root cast happens here, after both lookups. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new MainVideoSceneItemBinding((ConstraintLayout) rootView, coverImageViewContainer,
          logoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
