/*
 * Binds the main_mine_banner_item layout, giving typed access to its text view and background
 * image. inflate builds the tree and delegates to bind, which checks both ids in order and throws
 * a NullPointerException naming the first one that is missing.
 */
package tv.solrozo.modules.main.databinding;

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

import tv.solrozo.modules.main.R;

/**
 * Holds only two child views and the root, and has no mutable state.
 */
public final class MainMineBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addTextView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  /**
   * Reached only through bind once both views are found.
   */
  private MainMineBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addTextView, @NonNull AppCompatImageView backgroundImageView) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.backgroundImageView = backgroundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true; addView is called on it directly.
   */
  @NonNull
  public static MainMineBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the item's own root, not parent. parent, when
    // given, still sets the layout parameters.
    View root = inflater.inflate(R.layout.main_mine_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // add_text_view is checked first, so if both views are missing, the error names
      // add_text_view.
      id = R.id.add_text_view;
      AppCompatTextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MainMineBannerItemBinding((ConstraintLayout) rootView, addTextView,
          backgroundImageView);
    }
    // The thrown message carries the resolved resource name of the missing id rather than its raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
