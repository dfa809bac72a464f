/*
 * Wraps the password input popup layout, a ConstraintLayout holding cancel and OK buttons and
 * three text fields. inflate builds the tree and hands it to bind, which finds the five child
 * views in a fixed order and returns a binding whose fields all refer to those views. If any view
 * is absent, bind throws instead of returning, so callers never get a partly filled binding.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.ktv.R;

public final class KtvHomeInputPasswordPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatEditText inputEditText1;

  @NonNull
  public final AppCompatEditText inputEditText2;

  @NonNull
  public final AppCompatEditText inputEditText3;

  @NonNull
  public final Button okButton;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private KtvHomeInputPasswordPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull AppCompatEditText inputEditText1,
      @NonNull AppCompatEditText inputEditText2, @NonNull AppCompatEditText inputEditText3,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.inputEditText1 = inputEditText1;
    this.inputEditText2 = inputEditText2;
    this.inputEditText3 = inputEditText3;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeInputPasswordPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvHomeInputPasswordPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The view is attached afterwards
    // by addView when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.ktv_home_input_password_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeInputPasswordPopupViewBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the id of the missing view.
    int id;
    // The lookups run in this order: cancel button, the three fields from 1 to 3, then OK, and the
    // first null ends the search. If input_edit_text2 is missing, id equals R.id.input_edit_text2
    // at the break, so the message reports that name even if ok_button is missing too.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.input_edit_text1;
      AppCompatEditText inputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText1 == null) {
        break missingId;
      }

      id = R.id.input_edit_text2;
      AppCompatEditText inputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText2 == null) {
        break missingId;
      }

      id = R.id.input_edit_text3;
      AppCompatEditText inputEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText3 == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new KtvHomeInputPasswordPopupViewBinding((ConstraintLayout) rootView, cancelButton,
          inputEditText1, inputEditText2, inputEditText3, okButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
