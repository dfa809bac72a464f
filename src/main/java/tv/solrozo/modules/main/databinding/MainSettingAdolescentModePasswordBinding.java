/*
 * Binds the adolescent-mode password layout: a ConstraintLayout root with a password text field
 * and a commit button. inflate creates the tree and delegates to bind. bind finds the button first
 * and the field second, and it returns the binding only if both exist. Otherwise it throws, naming
 * the first id it could not find.
 */
package tv.solrozo.modules.main.databinding;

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
import tv.solrozo.modules.main.R;

public final class MainSettingAdolescentModePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the UI library's Button class named in the imports, not android.widget.Button, so a
   * layout that uses a different button class will not match this field's type.
   */
  @NonNull
  public final Button commitButton;

  @NonNull
  public final AppCompatEditText passwordEditText;

  private MainSettingAdolescentModePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commitButton, @NonNull AppCompatEditText passwordEditText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSettingAdolescentModePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSettingAdolescentModePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root instead of the parent. The optional attach
    // on the next lines keeps the parent's layout params without changing which view bind
    // receives.
    View root = inflater.inflate(R.layout.main_setting_adolescent_mode_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingAdolescentModePasswordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in order, commit button then password field. If the button is missing, the
    // field is never searched, and the error names commit_button.
    missingId: {
      id = R.id.commit_button;
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      AppCompatEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise a ClassCastException is
      // thrown here, not the missing-view error.
      return new MainSettingAdolescentModePasswordBinding((ConstraintLayout) rootView, commitButton,
          passwordEditText);
    }
    // Only reached through a break, where id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
