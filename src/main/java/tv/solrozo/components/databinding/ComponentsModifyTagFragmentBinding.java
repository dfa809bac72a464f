/*
 * Binds the components_modify_tag_fragment layout to a holder for an OK button, a text view and
 * two tag entries, each an edit text with its own Container. inflate creates the view tree and
 * always hands its root to bind. bind checks six ids in a fixed order and stops at the first one
 * missing, so a holder exists only when all six views were found.
 */
package tv.solrozo.components.databinding;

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

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;

public final class ComponentsModifyTagFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Container tag1Container;

  @NonNull
  public final AppCompatEditText tag1EditText;

  @NonNull
  public final Container tag2Container;

  @NonNull
  public final AppCompatEditText tag2EditText;

  @NonNull
  public final AppCompatTextView tagTextView;

  /**
   * The two Container parameters share a type, as do the two AppCompatEditText parameters, so
   * swapping the tag1 and tag2 arguments would still compile. The call in bind must keep this
   * order.
   */
  private ComponentsModifyTagFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okButton, @NonNull Container tag1Container,
      @NonNull AppCompatEditText tag1EditText, @NonNull Container tag2Container,
      @NonNull AppCompatEditText tag2EditText, @NonNull AppCompatTextView tagTextView) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.tag1Container = tag1Container;
    this.tag1EditText = tag1EditText;
    this.tag2Container = tag2Container;
    this.tag2EditText = tag2EditText;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsModifyTagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsModifyTagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this layout's root rather than the parent. The
    // parent, if any, only shapes the layout params before the optional addView.
    View root = inflater.inflate(R.layout.components_modify_tag_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsModifyTagFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run ok_button, tag1_container, tag1_edit_text, tag2_container, tag2_edit_text, then
    // tag_text_view. For example, with ok_button present and both tag2 views absent, the break
    // happens at tag2_container and only that id is reported.
    missingId: {
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tag1_container;
      Container tag1Container = ViewBindings.findChildViewById(rootView, id);
      if (tag1Container == null) {
        break missingId;
      }

      id = R.id.tag1_edit_text;
      AppCompatEditText tag1EditText = ViewBindings.findChildViewById(rootView, id);
      if (tag1EditText == null) {
        break missingId;
      }

      id = R.id.tag2_container;
      Container tag2Container = ViewBindings.findChildViewById(rootView, id);
      if (tag2Container == null) {
        break missingId;
      }

      id = R.id.tag2_edit_text;
      AppCompatEditText tag2EditText = ViewBindings.findChildViewById(rootView, id);
      if (tag2EditText == null) {
        break missingId;
      }

      id = R.id.tag_text_view;
      AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // six lookups succeeded.
      return new ComponentsModifyTagFragmentBinding((ConstraintLayout) rootView, okButton,
          tag1Container, tag1EditText, tag2Container, tag2EditText, tagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
