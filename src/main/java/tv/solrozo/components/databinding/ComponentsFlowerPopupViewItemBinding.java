/*
 * Binds a layout whose root is a ConstraintLayout holding a tv.solrozo.libraries.ui.view.Container
 * and an AppCompatTextView, inflated from R.layout.components_flower_popup_view_item. inflate
 * passes the root to bind, which finds item_container and then title_text_view. It builds the
 * binding when both are found, or throws naming the first of the two that is missing.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Container;

public final class ComponentsFlowerPopupViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library Container class, so a view of another class under R.id.item_container
   * fails the cast in bind.
   */
  @NonNull
  public final Container itemContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ComponentsFlowerPopupViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container itemContainer, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsFlowerPopupViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsFlowerPopupViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent because attaching is left to the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.components_flower_popup_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsFlowerPopupViewItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception can name the missing view.
    int id;
    // If item_container is absent, the block exits before title_text_view is searched, so only
    // item_container is reported even when both are missing.
    missingId: {
      id = R.id.item_container;
      Container itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ComponentsFlowerPopupViewItemBinding((ConstraintLayout) rootView, itemContainer,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
