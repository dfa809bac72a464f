/*
 * Binds a tab bar layout whose only required child is a LinearLayout tab container, inflated
 * straight into a caller's parent. inflate attaches the content to the non-null parent and binds
 * that parent, so getRoot returns the parent.
 */
package tv.solrozo.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.R;

@SuppressWarnings("ALL")
public final class LibrariesUiTabbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout tabContainer;

  private LibrariesUiTabbarBinding(@NonNull View rootView, @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesUiTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the tab container is a descendant of parent, which is where bind searches
    // for it.
    inflater.inflate(R.layout.libraries_ui_tabbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LibrariesUiTabbarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reports the tab container ID.
    missingId: {
      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      return new LibrariesUiTabbarBinding(rootView, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
