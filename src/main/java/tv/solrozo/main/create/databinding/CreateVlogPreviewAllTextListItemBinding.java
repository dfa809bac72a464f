/*
 * Wraps a list item whose root is a ConstraintButton holding one AppCompatTextView, and gives
 * callers typed access to both. inflate builds the item layout and passes its root to bind. bind
 * looks up text_view and throws a NullPointerException naming that id if it is absent.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.main.create.R;

public final class CreateVlogPreviewAllTextListItemBinding implements ViewBinding {
  /**
   * getRoot returns this field as a ConstraintButton, so callers can use the whole item as that
   * type without casting.
   */
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatTextView textView;

  private CreateVlogPreviewAllTextListItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogPreviewAllTextListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogPreviewAllTextListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout params here; attaching happens in the next step
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_vlog_preview_all_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogPreviewAllTextListItemBinding bind(@NonNull View rootView) {
    int id;
    // The only way out of this block early is a missing text_view, so the exception below can only
    // name that id.
    missingId: {
      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintButton; any other root type throws
      // ClassCastException.
      return new CreateVlogPreviewAllTextListItemBinding((ConstraintButton) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
