/*
 * Wraps the root of the main_user_honor_detail_activity_record_no_more_item layout. The layout
 * exposes no child views, so a binding holds only that root, cast to ConstraintLayout. inflate
 * builds the view and defers to bind, and bind can also wrap a view inflated elsewhere.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.modules.main.R;

public final class MainUserHonorDetailActivityRecordNoMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainUserHonorDetailActivityRecordNoMoreItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserHonorDetailActivityRecordNoMoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserHonorDetailActivityRecordNoMoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attachment happens below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_user_honor_detail_activity_record_no_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserHonorDetailActivityRecordNoMoreItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check raises an NPE with message
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainUserHonorDetailActivityRecordNoMoreItemBinding((ConstraintLayout) rootView);
  }
}
