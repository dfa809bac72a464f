/*
 * Wraps one inflated create_vlog_script_item_segment layout and keeps references to its eight
 * required child views. Unlike the header binding, it has a deleteButton and has no card title or
 * subtitle views. The inflate overloads build the tree and delegate to bind, which checks each
 * child by id. bind either returns a complete instance or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.create.R;

public final class CreateVlogScriptItemSegmentBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintButton addButton;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final Container contentEditTextContainer;

  /**
   * Both buttons share the ConstraintButton type from the UI library, so each is told apart only
   * by its id, add_button or delete_button.
   */
  @NonNull
  public final ConstraintButton deleteButton;

  @NonNull
  public final RecyclerView materialListView;

  @NonNull
  public final AppCompatEditText titleEditText;

  @NonNull
  public final Container titleEditTextContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private CreateVlogScriptItemSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintButton addButton, @NonNull AppCompatEditText contentEditText,
      @NonNull Container contentEditTextContainer, @NonNull ConstraintButton deleteButton,
      @NonNull RecyclerView materialListView, @NonNull AppCompatEditText titleEditText,
      @NonNull Container titleEditTextContainer, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.contentEditText = contentEditText;
    this.contentEditTextContainer = contentEditTextContainer;
    this.deleteButton = deleteButton;
    this.materialListView = materialListView;
    this.titleEditText = titleEditText;
    this.titleEditTextContainer = titleEditTextContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached result with no parent to derive the root's LayoutParams from.
   */
  @NonNull
  public static CreateVlogScriptItemSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogScriptItemSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.create_vlog_script_item_segment, parent, false);
    // With attachToParent true, a null parent fails at addView before any lookup is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogScriptItemSegmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Order matters only for the error message: when several views are absent, the one checked
    // first is reported.
    missingId: {
      id = R.id.add_button;
      ConstraintButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.content_edit_text;
      AppCompatEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.content_edit_text_container;
      Container contentEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentEditTextContainer == null) {
        break missingId;
      }

      // Checked after content_edit_text_container and before material_list_view, so a layout
      // missing both delete_button and material_list_view reports delete_button.
      id = R.id.delete_button;
      ConstraintButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.material_list_view;
      RecyclerView materialListView = ViewBindings.findChildViewById(rootView, id);
      if (materialListView == null) {
        break missingId;
      }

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

      // The ConstraintLayout cast is the last check and fails with ClassCastException for a root
      // of any other type.
      return new CreateVlogScriptItemSegmentBinding((ConstraintLayout) rootView, addButton,
          contentEditText, contentEditTextContainer, deleteButton, materialListView, titleEditText,
          titleEditTextContainer, titleTextView);
    }
    // For example, a layout lacking only title_text_view passes seven lookups, breaks on the
    // eighth, and reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
