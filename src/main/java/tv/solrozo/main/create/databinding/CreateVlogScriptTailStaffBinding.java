/*
 * Wraps one inflated create_vlog_script_tail_staff layout and holds its three required views: a
 * title label, an edit text and the Container around it. The inflate overloads build the tree and
 * delegate to bind. bind checks each child by id and returns a complete instance or throws naming
 * the first missing one.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.create.R;

public final class CreateVlogScriptTailStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and its Container are separate views with separate ids, and both must be
   * present.
   */
  @NonNull
  public final AppCompatEditText titleEditText;

  @NonNull
  public final Container titleEditTextContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private CreateVlogScriptTailStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText titleEditText, @NonNull Container titleEditTextContainer,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.titleEditText = titleEditText;
    this.titleEditTextContainer = titleEditTextContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogScriptTailStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from a ViewGroup and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogScriptTailStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.create_vlog_script_tail_staff, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogScriptTailStaffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in field order, so if the edit text and its container are both absent,
    // title_edit_text is reported.
    missingId: {
      id = R.id.title_edit_text;
      AppCompatEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.title_edit_text_container;
      Container titleEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleEditTextContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new CreateVlogScriptTailStaffBinding((ConstraintLayout) rootView, titleEditText,
          titleEditTextContainer, titleTextView);
    }
    // The reported name is the full resource name of whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
