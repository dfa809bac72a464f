/*
 * Binds a layout whose root is itself a single library Button, so bind looks up no IDs and only
 * checks and casts the view it is given.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * getRoot and the button field return the same Button object, because bind passes the one cast
 * view to both constructor parameters.
 */
public final class SolrozoCreateChooseMaterialOnlineHistoryItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button button;

  private SolrozoCreateChooseMaterialOnlineHistoryItemBinding(@NonNull Button rootView,
      @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The root is added to parent by addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_online_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineHistoryItemBinding bind(@NonNull View rootView) {
    // Although the parameter is annotated non-null, a null root is still checked at run time and
    // fails with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than Button fails here with ClassCastException. No child lookup
    // happens that could give a missing-ID error instead.
    Button button = (Button) rootView;

    return new SolrozoCreateChooseMaterialOnlineHistoryItemBinding((Button) rootView, button);
  }
}
