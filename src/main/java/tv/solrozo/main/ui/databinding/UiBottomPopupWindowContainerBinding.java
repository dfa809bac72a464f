/*
 * Wraps a popup container layout whose root is a BaseBottomPopupViewContentView, and exposes its
 * bottom bar, close view and content container as typed fields. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id in a fixed order. It either
 * returns a binding that holds all three or throws an exception naming the first id it could not
 * find.
 */
package tv.solrozo.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.ui.BaseBottomPopupViewContentView;
import tv.solrozo.main.ui.R;

public final class UiBottomPopupWindowContainerBinding implements ViewBinding {
  @NonNull
  private final BaseBottomPopupViewContentView rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final Container closeView;

  @NonNull
  public final ConstraintLayout contentContainer;

  private UiBottomPopupWindowContainerBinding(@NonNull BaseBottomPopupViewContentView rootView,
      @NonNull View bottomBar, @NonNull Container closeView,
      @NonNull ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.closeView = closeView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public BaseBottomPopupViewContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBottomPopupWindowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBottomPopupWindowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent without adding it. Adding is done separately by addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_bottom_popup_window_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBottomPopupWindowContainerBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, so the
    // code after the block reports that exact view. Reaching the return means all three children
    // were found.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close_view;
      Container closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a
      // BaseBottomPopupViewContentView.
      return new UiBottomPopupWindowContainerBinding((BaseBottomPopupViewContentView) rootView,
          bottomBar, closeView, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
