/*
 * Binds the edit-name dialog layout, exposing its commit button, edit container, text field and
 * title. inflate loads the layout without attaching, adds it to the parent only when asked, and
 * passes the root to bind. bind resolves the four children in that order, stopping at the first
 * missing one to throw a NullPointerException carrying that id's resource name.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainMineMySingleWorkEditNameDialogBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final Container editContainer;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainMineMySingleWorkEditNameDialogBinding(@NonNull Container rootView,
      @NonNull Button commitButton, @NonNull Container editContainer,
      @NonNull AppCompatEditText editText, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.editContainer = editContainer;
    this.editText = editText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMySingleWorkEditNameDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMySingleWorkEditNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes layout params, and
    // the addView below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_my_single_work_edit_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMySingleWorkEditNameDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commit_button;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      // editContainer has the same type as the root, but the search covers only the root's
      // descendants, so the root itself never matches this id and the field is always a separate
      // nested view.
      id = R.id.edit_container;
      Container editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a Container for this cast to succeed; a missing child is reported before
      // the cast is ever reached.
      return new MainMineMySingleWorkEditNameDialogBinding((Container) rootView, commitButton,
          editContainer, editText, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
