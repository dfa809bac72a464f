/*
 * Binds the work view-pager fragment layout: a back button, a more button, a top shadow image and
 * the ViewPager2 that pages through the videos, all under a ConstraintLayout root. Both inflate
 * methods end in bind, which looks up the four views and builds the binding only when all of them
 * are found. The one-argument inflate creates a detached root for the caller to place.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.ImageButton;

public final class ComponentsWorkViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final AppCompatImageView topShadow;

  @NonNull
  public final ViewPager2 videoViewPager;

  private ComponentsWorkViewPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton moreButton,
      @NonNull AppCompatImageView topShadow, @NonNull ViewPager2 videoViewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.topShadow = topShadow;
    this.videoViewPager = videoViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsWorkViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and carries no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsWorkViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root itself. It is attached
    // afterwards by addView when attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.components_work_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsWorkViewPagerFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in field order, so if both more_button and video_view_pager are missing,
    // only more_button is reported.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      AppCompatImageView topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.video_view_pager;
      ViewPager2 videoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four views are found. A root of
      // another type therefore passes the lookups and then fails here with a ClassCastException.
      return new ComponentsWorkViewPagerFragmentBinding((ConstraintLayout) rootView, backButton,
          moreButton, topShadow, videoViewPager);
    }
    // Converts the id left by the failed lookup into its resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
