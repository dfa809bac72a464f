/*
 * Binds a bottom dialog container whose root is a LinearLayout, giving typed access to its content
 * ConstraintLayout and its Container line view. Both inflate methods end in bind, or a caller may
 * pass an already inflated root to bind directly. bind looks up each child by ID in a fixed order,
 * so an instance exists only when every field is non-null.
 */
package tv.solrozo.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.R;
import tv.solrozo.libraries.ui.view.Container;

@SuppressWarnings("ALL")
public final class LibrariesUiBottomDialogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentContainer;

  @NonNull
  public final Container bottomLineView;

  @NonNull
  public final LinearLayout rootContainer;

  private LibrariesUiBottomDialogContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomContentContainer, @NonNull Container bottomLineView,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.bottomContentContainer = bottomContentContainer;
    this.bottomLineView = bottomLineView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesUiBottomDialogContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrariesUiBottomDialogContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent.
    // When parent is non-null it still supplies layout parameters, and any attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.libraries_ui_bottom_dialog_container, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrariesUiBottomDialogContainerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing ID, which the
    // code after the block turns into the exception message.
    missingId: {
      id = R.id.bottom_content_container;
      ConstraintLayout bottomContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentContainer == null) {
        break missingId;
      }

      id = R.id.bottom_line_view;
      Container bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // The root LinearLayout doubles as rootContainer, so both fields refer to the same view. A
      // root of another type throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new LibrariesUiBottomDialogContainerBinding((LinearLayout) rootView,
          bottomContentContainer, bottomLineView, rootContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
