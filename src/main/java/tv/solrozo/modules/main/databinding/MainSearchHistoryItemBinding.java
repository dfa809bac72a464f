/*
 * Wraps main_search_history_item, whose root is itself a Button, so the binding has no children
 * and bind performs no id lookups. inflate inflates the layout unattached, optionally adds it to
 * parent, and passes the root to bind.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

/** The main_search_history_item layout. */
public final class MainSearchHistoryItemBinding implements ViewBinding {
  @NonNull private final Button rootView;

  /**
   * Same object as the root view; bind casts the root once for each field.
   */
  @NonNull public final Button button;

  private MainSearchHistoryItemBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSearchHistoryItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming rootView; a non-Button root throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button button = (Button) rootView;

    return new MainSearchHistoryItemBinding((Button) rootView, button);
  }

  @NonNull
  public static MainSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
