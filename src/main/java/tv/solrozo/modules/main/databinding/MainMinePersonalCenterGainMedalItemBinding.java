/*
 * Binds a gained-medal item, whose one looked-up child is the medal image. inflate loads the item
 * layout and bind wraps its root and that image in a holder.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainMinePersonalCenterGainMedalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView medalImageView;

  private MainMinePersonalCenterGainMedalItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView medalImageView) {
    this.rootView = rootView;
    this.medalImageView = medalImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMinePersonalCenterGainMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMinePersonalCenterGainMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params, while attaching stays under the
    // flag below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_personal_center_gain_medal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMinePersonalCenterGainMedalItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing medal_image_view is the only way to reach the exception,
    // whose message carries that view's resource name.
    missingId: {
      id = R.id.medal_image_view;
      AppCompatImageView medalImageView = ViewBindings.findChildViewById(rootView, id);
      if (medalImageView == null) {
        break missingId;
      }

      return new MainMinePersonalCenterGainMedalItemBinding((ConstraintLayout) rootView, medalImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
