/*
 * Binds a tab bar item layout whose views are not looked up by id, so the binding holds only its
 * root. inflate adds the layout to the given parent and then uses that parent as the root.
 */
package tv.solrozo.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import tv.solrozo.main.ui.R;

public final class UiTabbarItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UiTabbarItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTabbarItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ui_tabbar_item, parent);
    return bind(parent);
  }

  @NonNull
  public static UiTabbarItemBinding bind(@NonNull View rootView) {
    // A null root fails here at once, with a message naming rootView, instead of producing a
    // binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiTabbarItemBinding(rootView);
  }
}
