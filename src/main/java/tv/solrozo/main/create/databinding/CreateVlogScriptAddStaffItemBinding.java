/*
 * Binds a layout whose root is a ConstraintButton rather than a plain layout, holding one required
 * AppCompatTextView named staffTextView. Either inflate overload inflates the tree and passes it
 * to bind, which throws a NullPointerException with the id's name if the text view is absent.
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

public final class CreateVlogScriptAddStaffItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintButton, so getRoot returns that type and callers can use it without a cast.
   */
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatTextView staffTextView;

  private CreateVlogScriptAddStaffItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatTextView staffTextView) {
    this.rootView = rootView;
    this.staffTextView = staffTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogScriptAddStaffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogScriptAddStaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so inflate returns the new root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.create_vlog_script_add_staff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogScriptAddStaffItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.staff_text_view;
      AppCompatTextView staffTextView = ViewBindings.findChildViewById(rootView, id);
      if (staffTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintButton, or this cast throws ClassCastException even though
      // the child lookup succeeded.
      return new CreateVlogScriptAddStaffItemBinding((ConstraintButton) rootView, staffTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
