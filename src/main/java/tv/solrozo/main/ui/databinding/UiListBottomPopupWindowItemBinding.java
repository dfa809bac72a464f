/*
 * Wraps a list item layout whose root is a ConstraintButton, and exposes its top line, bottom line
 * and title text view as typed fields. inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves the three children by id and returns the binding,
 * or throws naming the first id it could not find.
 */
package tv.solrozo.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.main.ui.R;

public final class UiListBottomPopupWindowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView titleTexeView;

  @NonNull
  public final View topLine;

  private UiListBottomPopupWindowItemBinding(@NonNull ConstraintButton rootView,
      @NonNull View bottomLine, @NonNull AppCompatTextView titleTexeView,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.titleTexeView = titleTexeView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static UiListBottomPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiListBottomPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the inflater size the root from parent's layout params
    // without adding it. With attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.ui_list_bottom_popup_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiListBottomPopupWindowItemBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be reported.
    int id;
    // Lookups run in the order bottom line, title, then top line. If both bottom line and title
    // are absent, the error names bottom_line, because the block breaks at the first null.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.title_texe_view;
      AppCompatTextView titleTexeView = ViewBindings.findChildViewById(rootView, id);
      if (titleTexeView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintButton.
      return new UiListBottomPopupWindowItemBinding((ConstraintButton) rootView, bottomLine,
          titleTexeView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
