/*
 * Binds the edit-sex popup layout: its ConstraintLayout root, a Container held as closeView, and
 * the female and male ConstraintButtons. inflate creates the tree and passes its root to bind,
 * which resolves close_view, female_button and male_button in that order. It throws on the first
 * of these that is absent, so a holder exists only when all three are present.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.main.R;

/**
 * ConstraintButton and Container here come from tv.solrozo.libraries.ui.view, not from
 * tv.solrozo.library.ui as in the other bindings of this package, so this layout must use those
 * classes for these ids.
 */
public final class MainMineEditSexPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container closeView;

  @NonNull
  public final ConstraintButton femaleButton;

  @NonNull
  public final ConstraintButton maleButton;

  private MainMineEditSexPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container closeView, @NonNull ConstraintButton femaleButton,
      @NonNull ConstraintButton maleButton) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and gets no parent-specific layout params.
   */
  @NonNull
  public static MainMineEditSexPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineEditSexPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_edit_sex_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineEditSexPopupWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close_view;
      Container closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.female_button;
      ConstraintButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.male_button;
      ConstraintButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast then requires a
      // ConstraintLayout root.
      return new MainMineEditSexPopupWindowBinding((ConstraintLayout) rootView, closeView,
          femaleButton, maleButton);
    }
    // For example, with female_button absent, id still holds R.id.female_button here and the
    // message ends in id/female_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
