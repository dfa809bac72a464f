/*
 * Binds the main_banner_item layout, whose root is itself the only bound view, an ImageView.
 * inflate builds that view and calls bind, which does no id lookups: it only checks for null and
 * casts.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.modules.main.R;

public final class MainBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView; both come from one cast in bind.
   */
  @NonNull
  public final ImageView imageview;

  private MainBannerItemBinding(@NonNull ImageView rootView, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBannerItemBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView, instead of failing
    // at the cast below; no child views exist to search.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an ImageView.
    ImageView imageview = (ImageView) rootView;

    return new MainBannerItemBinding((ImageView) rootView, imageview);
  }
}
