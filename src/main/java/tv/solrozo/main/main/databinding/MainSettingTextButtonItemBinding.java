/*
 * Binds a settings row whose root is a ConstraintButton holding a title and a subtitle text view.
 * inflate expands R.layout.main_setting_text_button_item and passes the root to bind. bind
 * requires both text views and throws naming the first absent id. The binding then exposes both
 * views as final fields, and getRoot returns the root.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.library.ui.ConstraintButton;
import tv.solrozo.main.main.R;

public final class MainSettingTextButtonItemBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintButton only after both lookups succeed, so the layout's top
   * element must be that type or a subclass of it.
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
    View root = inflater.inflate(R.layout.main_setting_text_button_item, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingTextButtonItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    // subtitle_text_view is searched first, so if both views are missing the error names it rather
    // than title_text_view.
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

      return new MainSettingTextButtonItemBinding((ConstraintButton) rootView, subtitleTextView,
          titleTextView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
