/*
 * Binds the setting switch row. Its root is the UI library's ConstraintButton, which holds a
 * switch and a title. inflate builds the row and calls bind. bind finds the switch, then the
 * title, and builds the binding only when both are present. A missing view stops the lookups, and
 * its id is reported by name.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.SwitchButton;
import tv.solrozo.modules.main.R;

public final class MainSettingSwitchItemBinding implements ViewBinding {
  /**
   * The root is a ConstraintButton rather than a plain layout, so getRoot returns that type and
   * the layout root must be one.
   */
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainSettingSwitchItemBinding(@NonNull ConstraintButton rootView,
      @NonNull SwitchButton switchButton, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here returns the row's root, not the parent, so bind receives the right view. The
    // parent is still used for layout params, and the row is added only on request.
    View root = inflater.inflate(R.layout.main_setting_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingSwitchItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The switch is searched before the title. If the switch is absent, the title lookup is
    // skipped and the exception names switch_button.
    missingId: {
      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintButton, even when both
      // children were found.
      return new MainSettingSwitchItemBinding((ConstraintButton) rootView, switchButton,
          titleTextView);
    }
    // Reached only after a break, so id holds the failed lookup. getResourceName gives its
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
