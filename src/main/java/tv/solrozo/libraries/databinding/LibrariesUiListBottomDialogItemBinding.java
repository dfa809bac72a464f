/*
 * Binds one row of a list bottom dialog: a ConstraintButton root holding a title text view and top
 * and bottom line views. inflate always creates a fresh row, attaches it to the parent only on
 * request, and then hands it to bind. bind checks the three children and casts the root.
 */
package tv.solrozo.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.R;
import tv.solrozo.libraries.ui.view.ConstraintButton;

@SuppressWarnings("ALL")
public final class LibrariesUiListBottomDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View topLine;

  private LibrariesUiListBottomDialogItemBinding(@NonNull ConstraintButton rootView,
      @NonNull View bottomLine, @NonNull AppCompatTextView titleTextView, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.titleTextView = titleTextView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesUiListBottomDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrariesUiListBottomDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself, so the same view is bound whether or not
    // it ends up in parent. With a null parent, the row's root layout parameters from the layout
    // are not applied.
    View root = inflater.inflate(R.layout.libraries_ui_list_bottom_dialog_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrariesUiListBottomDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottom_line, title_text_view, then top_line. The first null result ends the
    // block, and that ID is named in the thrown exception.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintButton throws ClassCastException rather than the missing-ID error.
      return new LibrariesUiListBottomDialogItemBinding((ConstraintButton) rootView, bottomLine,
          titleTextView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
