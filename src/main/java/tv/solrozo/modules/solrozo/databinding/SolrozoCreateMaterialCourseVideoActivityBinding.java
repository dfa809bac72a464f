/*
 * Wires the solrozo_create_material_course_video_activity layout to typed fields. Both inflate
 * overloads reach bind, which searches for six views in a fixed order: the back image, two
 * Container views, the title layout, the title text and a FrameLayout holder. The first absent
 * view stops the search with a NullPointerException carrying its resource name. When all six are
 * present, the private constructor stores them next to the root.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds typed references to the views of the solrozo_create_material_course_video_activity layout,
 * including two Container views. The root is a ConstraintLayout.
 */
public final class SolrozoCreateMaterialCourseVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This Container is one of two fields of that type. A layout that gave this id a different view
   * class would fail when bind assigns it, not when the view is found.
   */
  @NonNull
  public final Container playButtonLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout videoCardContainer;

  /**
   * This second Container is looked up last in bind, so it is checked only after the other five
   * are found.
   */
  @NonNull
  public final Container videoPlayerContainer;

  private SolrozoCreateMaterialCourseVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull Container playButtonLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTextView,
      @NonNull FrameLayout videoCardContainer, @NonNull Container videoPlayerContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.playButtonLayout = playButtonLayout;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.videoCardContainer = videoCardContainer;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMaterialCourseVideoActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, and it gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMaterialCourseVideoActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is done separately below, so bind
    // gets the inflated root and not parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.solrozo_create_material_course_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMaterialCourseVideoActivityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Order of lookups: ivBack, playButtonLayout, titleLayout, titleTextView, videoCardContainer,
    // videoPlayerContainer. For example, if titleTextView is absent, the block exits after
    // titleLayout and id names titleTextView.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.playButtonLayout;
      Container playButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoCardContainer;
      FrameLayout videoCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCardContainer == null) {
        break missingId;
      }

      id = R.id.videoPlayerContainer;
      Container videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new SolrozoCreateMaterialCourseVideoActivityBinding((ConstraintLayout) rootView, ivBack,
          playButtonLayout, titleLayout, titleTextView, videoCardContainer, videoPlayerContainer);
    }
    // This line is reached only through a break, so id is always the last one tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
