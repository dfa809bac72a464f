/*
 * Binds a layout whose root is a ConstraintLayout holding a give Button, a LinearLayout container
 * and an AppCompatEditText, inflated from R.layout.components_flower_input_popup_view. inflate
 * passes the root to bind, which looks up the three views in order. It builds the binding only
 * when all three exist, and otherwise throws with the name of the first one missing.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Button;

public final class ComponentsFlowerInputPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button giveButton;

  /**
   * Held separately from the edit text; bind does not check that the edit text sits inside this
   * container, only that both exist under the root.
   */
  @NonNull
  public final LinearLayout giveFlowerContainer;

  @NonNull
  public final AppCompatEditText giveFlowerEditText;

  private ComponentsFlowerInputPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button giveButton, @NonNull LinearLayout giveFlowerContainer,
      @NonNull AppCompatEditText giveFlowerEditText) {
    this.rootView = rootView;
    this.giveButton = giveButton;
    this.giveFlowerContainer = giveFlowerContainer;
    this.giveFlowerEditText = giveFlowerEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsFlowerInputPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsFlowerInputPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs; attaching,
    // if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.components_flower_input_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsFlowerInputPopupViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception can name the missing view.
    int id;
    // If give_button and give_flower_container are found but give_flower_edit_text is not, the
    // block exits with id still set to R.id.give_flower_edit_text, and that name is reported.
    missingId: {
      id = R.id.give_button;
      Button giveButton = ViewBindings.findChildViewById(rootView, id);
      if (giveButton == null) {
        break missingId;
      }

      id = R.id.give_flower_container;
      LinearLayout giveFlowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveFlowerContainer == null) {
        break missingId;
      }

      id = R.id.give_flower_edit_text;
      AppCompatEditText giveFlowerEditText = ViewBindings.findChildViewById(rootView, id);
      if (giveFlowerEditText == null) {
        break missingId;
      }

      return new ComponentsFlowerInputPopupViewBinding((ConstraintLayout) rootView, giveButton,
          giveFlowerContainer, giveFlowerEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
