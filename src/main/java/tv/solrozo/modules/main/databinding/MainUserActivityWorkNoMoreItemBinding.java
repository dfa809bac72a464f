/*
 * Wraps the root of the main_user_activity_work_no_more_item layout. The layout exposes no child
 * views, so a binding holds only that root, cast to ConstraintLayout. Both inflate overloads build
 * the view and end in bind, and bind can also wrap a view that was inflated elsewhere.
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

public final class MainUserActivityWorkNoMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainUserActivityWorkNoMoreItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserActivityWorkNoMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserActivityWorkNoMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root. Attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.main_user_activity_work_no_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserActivityWorkNoMoreItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with this message rather
    // than reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainUserActivityWorkNoMoreItemBinding((ConstraintLayout) rootView);
  }
}
