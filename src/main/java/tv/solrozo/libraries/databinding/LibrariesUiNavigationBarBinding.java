/*
 * Binds a navigation bar made of a Toolbar and a title text view, inflated directly into a
 * caller's parent and then bound through that parent. bind fails with a NullPointerException
 * naming the first of the two IDs it cannot find.
 */
package tv.solrozo.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.R;

@SuppressWarnings("ALL")
public final class LibrariesUiNavigationBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView navigationBarTitle;

  @NonNull
  public final Toolbar toolbar;

  private LibrariesUiNavigationBarBinding(@NonNull View rootView,
      @NonNull AppCompatTextView navigationBarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navigationBarTitle = navigationBarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesUiNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout's content is added to parent and parent becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.libraries_ui_navigation_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LibrariesUiNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up before the toolbar, so a layout missing both reports the title ID.
    missingId: {
      id = R.id.navigation_bar_title;
      AppCompatTextView navigationBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView here is the parent passed to inflate, or whatever view a caller bound directly.
      // It is not necessarily the Toolbar.
      return new LibrariesUiNavigationBarBinding(rootView, navigationBarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
