/*
 * Binds the base_screen_fragment_blank_view layout: a ConstraintLayout root with one required
 * ImageView, blank_image_view. Inflation goes through bind, which either builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package tv.solrozo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.base.R;

public final class BaseScreenFragmentBlankViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blankImageView;

  private BaseScreenFragmentBlankViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blankImageView) {
    this.rootView = rootView;
    this.blankImageView = blankImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseScreenFragmentBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseScreenFragmentBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_screen_fragment_blank_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseScreenFragmentBlankViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blank_image_view;
      ImageView blankImageView = ViewBindings.findChildViewById(rootView, id);
      if (blankImageView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if the layout root is
      // another type.
      return new BaseScreenFragmentBlankViewBinding((ConstraintLayout) rootView, blankImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, with the resource name
    // appended through concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
