/*
 * Wraps a single banner page layout: a ConstraintLayout root holding one cover image view. inflate
 * builds the tree and bind looks up the image. bind returns the binding, or throws a
 * NullPointerException naming cover_image_view when that view is absent.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.ktv.R;

public final class KtvHomeLoopBannerLoopBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  private KtvHomeLoopBannerLoopBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeLoopBannerLoopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvHomeLoopBannerLoopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the result is added to parent afterwards, so parent may
    // be null only when it is false.
    View root = inflater.inflate(R.layout.ktv_home_loop_banner_loop_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeLoopBannerLoopBannerItemBinding bind(@NonNull View rootView) {
    // With only one view to find, the failure is thrown directly instead of through a labeled
    // block, and id is read again only to build the message.
    int id = R.id.cover_image_view;
    AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
    if (coverImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new KtvHomeLoopBannerLoopBannerItemBinding((ConstraintLayout) rootView, coverImageView);
  }
}
