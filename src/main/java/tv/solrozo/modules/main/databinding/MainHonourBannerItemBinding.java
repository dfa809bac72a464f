/*
 * Binds the honour banner item layout, an image and two text views inside a LinearLayout root.
 * inflate builds the tree from R.layout.main_honour_banner_item and hands the root to bind. bind
 * looks up the three views in a fixed order and either builds the binding or throws naming the
 * first missing id.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainHonourBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHonour;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private MainHonourBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHonour,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHonour = ivHonour;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHonourBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHonourBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed on; the parent only shapes the root's layout
    // params. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.main_honour_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHonourBannerItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run ivHonour, tvDesc, tvName; with ivHonour present and tvDesc absent, the break
    // leaves id at tvDesc.
    missingId: {
      id = R.id.ivHonour;
      ImageView ivHonour = ViewBindings.findChildViewById(rootView, id);
      if (ivHonour == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root view is not a LinearLayout.
      return new MainHonourBannerItemBinding((LinearLayout) rootView, ivHonour, tvDesc, tvName);
    }
    // The resource name of the failing id is resolved here, which needs the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
