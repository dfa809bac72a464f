/*
 * Wraps a pager item layout whose root LinearLayout is also its only bound view, exposed both
 * through getRoot and as shareContent. No child lookups are needed, so bind only checks for null
 * and casts.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.components.R;

public final class ComponentsShareToAllScenesViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareContent;

  private ComponentsShareToAllScenesViewpagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareContent) {
    this.rootView = rootView;
    // shareContent and rootView refer to the same LinearLayout object, so changes made through one
    // show through the other.
    this.shareContent = shareContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsShareToAllScenesViewpagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsShareToAllScenesViewpagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_share_to_all_scenes_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsShareToAllScenesViewpagerItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation. This explicit check makes a null root fail here, instead of
    // the null cast below succeeding and producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout shareContent = (LinearLayout) rootView;

    return new ComponentsShareToAllScenesViewpagerItemBinding((LinearLayout) rootView,
        shareContent);
  }
}
