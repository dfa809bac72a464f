/*
 * Binds the base_screen_fragment layout, whose root is a ScreenFragmentContainerView holding a
 * content FrameLayout, two ViewStubs and a NavigationBar. inflate ends in bind, which finds the
 * four children by id in order and throws a NullPointerException naming the first absent one. The
 * root is exposed twice, through getRoot and through the screenFragmentContainerView field, and
 * both refer to the same object.
 */
package tv.solrozo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.base.R;
import tv.solrozo.base.screen.ScreenFragmentContainerView;
import tv.solrozo.libraries.ui.view.NavigationBar;

public final class BaseScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final ScreenFragmentContainerView rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final ViewStub loadingViewStub;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Same object as rootView; it comes from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final ScreenFragmentContainerView screenFragmentContainerView;

  private BaseScreenFragmentBinding(@NonNull ScreenFragmentContainerView rootView,
      @NonNull FrameLayout contentContainer, @NonNull ViewStub emptyViewStub,
      @NonNull ViewStub loadingViewStub, @NonNull NavigationBar navigationBar,
      @NonNull ScreenFragmentContainerView screenFragmentContainerView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyViewStub = emptyViewStub;
    this.loadingViewStub = loadingViewStub;
    this.navigationBar = navigationBar;
    this.screenFragmentContainerView = screenFragmentContainerView;
  }

  @Override
  @NonNull
  public ScreenFragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done below by addView.
    View root = inflater.inflate(R.layout.base_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseScreenFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_view_stub;
      // Stubs are looked up before they are inflated. Once a ViewStub inflates it removes itself
      // from the hierarchy, so these fields keep pointing at the stub objects rather than at the
      // views they produce.
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.loading_view_stub;
      ViewStub loadingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewStub == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; the cast throws
      // ClassCastException if the layout root is another type.
      ScreenFragmentContainerView screenFragmentContainerView = (ScreenFragmentContainerView) rootView;

      return new BaseScreenFragmentBinding((ScreenFragmentContainerView) rootView, contentContainer,
          emptyViewStub, loadingViewStub, navigationBar, screenFragmentContainerView);
    }
    // id still holds the last id tried, which is the missing one, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
