/*
 * Binds the setting text-button row: a ConstraintButton root with a title and a subtitle text
 * view. inflate creates the row and passes it to bind. bind looks up the subtitle first and then
 * the title, and it returns the binding only when both are present. Otherwise it throws, naming
 * the first id that was not found.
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
import tv.solrozo.modules.main.R;

public final class MainSettingTextButtonItemBinding implements ViewBinding {
  /**
   * Typed as the UI library's ConstraintButton, so the layout root must be that class, and getRoot
   * hands it back with that type.
   */
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private MainSettingTextButtonItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSettingTextButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSettingTextButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the row itself rather than the parent. Layout params still come from
    // the parent when one is given, and attaching is done afterwards only if requested.
    View root = inflater.inflate(R.layout.main_setting_text_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingTextButtonItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The order is subtitle, then title. A row missing both reports only subtitle_text_view,
    // because the break skips the title lookup.
    missingId: {
      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root of any other type than ConstraintButton fails this cast with ClassCastException.
      return new MainSettingTextButtonItemBinding((ConstraintButton) rootView, subtitleTextView,
          titleTextView);
    }
    // id still names the lookup that returned null, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
