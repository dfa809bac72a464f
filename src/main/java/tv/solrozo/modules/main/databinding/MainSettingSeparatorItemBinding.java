/*
 * Wraps the setting separator layout, whose only bound view is its ConstraintLayout root. bind
 * therefore makes no child lookups: after a null check it casts the root and stores it.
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

public final class MainSettingSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainSettingSeparatorItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSettingSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSettingSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the root of this layout is what comes back, and the parent, if one is given,
    // receives it only when attachToParent is true.
    View root = inflater.inflate(R.layout.main_setting_separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingSeparatorItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard. A null root throws NullPointerException
    // with the parameter name instead of being stored and returned later by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new MainSettingSeparatorItemBinding((ConstraintLayout) rootView);
  }
}
