/*
 * Wraps the banner item layout, whose root is itself a single TextView, so this one view serves
 * both as the binding's root and as tvContent. A caller either calls inflate, which creates the
 * view and passes it to bind, or wraps a view it already has by calling bind directly.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.modules.main.R;

public final class MainPromotionBannerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private MainPromotionBannerItemBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPromotionBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromotionBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root rather than the parent;
    // when asked, the view is attached to the parent by hand on the next lines.
    View root = inflater.inflate(R.layout.main_promotion_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPromotionBannerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvContent are the same object, and the cast throws ClassCastException if the
    // view passed in is not a TextView.
    TextView tvContent = (TextView) rootView;

    return new MainPromotionBannerItemBinding((TextView) rootView, tvContent);
  }
}
