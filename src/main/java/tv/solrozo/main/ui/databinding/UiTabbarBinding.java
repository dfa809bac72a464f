/*
 * Binds a tab bar layout that is inflated straight into a caller-supplied parent. The parent
 * itself serves as the binding's root, and only the tab container is looked up beneath it.
 */
package tv.solrozo.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import tv.solrozo.main.ui.R;

public final class UiTabbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout tabContainer;

  private UiTabbarBinding(@NonNull View rootView, @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTabbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent
    // and returns parent. That is why parent, not the inflated result, is bound next.
    inflater.inflate(R.layout.ui_tabbar, parent);
    return bind(parent);
  }

  @NonNull
  public static UiTabbarBinding bind(@NonNull View rootView) {
    int id;
    // A missing tab_container breaks out of this block, and the resource name of its id goes into
    // the thrown NullPointerException.
    missingId: {
      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      return new UiTabbarBinding(rootView, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
