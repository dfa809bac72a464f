/*
 * Wraps the settings separator layout, which has no child views to look up, so the binding holds
 * only its ConstraintLayout root. inflate expands R.layout.main_setting_separator_item, and bind
 * only checks and casts the root.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import tv.solrozo.main.main.R;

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
    View root = inflater.inflate(R.layout.main_setting_separator_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingSeparatorItemBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation. A null view fails here
    // with the message rootView instead of failing later.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new MainSettingSeparatorItemBinding((ConstraintLayout) rootView);
  }
}
