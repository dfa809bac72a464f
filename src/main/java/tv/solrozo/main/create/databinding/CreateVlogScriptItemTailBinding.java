/*
 * Wraps one inflated create_vlog_script_item_tail layout and holds its three required child views.
 * inflate builds the tree and hands it to bind, which looks each child up by id. bind then either
 * returns a complete instance or throws naming the first missing id.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.main.create.R;

public final class CreateVlogScriptItemTailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintButton addButton;

  @NonNull
  public final AppCompatTextView cardTitleTextView;

  /**
   * A plain platform LinearLayout; nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout staffContainer;

  /**
   * Reached only from bind once all three lookups succeed.
   */
  private CreateVlogScriptItemTailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintButton addButton, @NonNull AppCompatTextView cardTitleTextView,
      @NonNull LinearLayout staffContainer) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cardTitleTextView = cardTitleTextView;
    this.staffContainer = staffContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogScriptItemTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogScriptItemTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflater is never told to attach.
    View root = inflater.inflate(R.layout.create_vlog_script_item_tail, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogScriptItemTailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // With only three lookups, a failure is reported as add_button, card_title_text_view or
    // staff_container, whichever comes first.
    missingId: {
      id = R.id.add_button;
      ConstraintButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.card_title_text_view;
      AppCompatTextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      id = R.id.staff_container;
      LinearLayout staffContainer = ViewBindings.findChildViewById(rootView, id);
      if (staffContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even after every
      // child was found.
      return new CreateVlogScriptItemTailBinding((ConstraintLayout) rootView, addButton,
          cardTitleTextView, staffContainer);
    }
    // For example, if only staff_container is missing, the first two lookups pass and id holds
    // R.id.staff_container when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
