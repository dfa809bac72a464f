/*
 * Binds the main_mine_setting_fragment layout, a ConstraintLayout whose single required child is
 * the RecyclerView setting_list_view, exposed as settingListView. Either inflate overload builds
 * the views and passes the root to bind. bind performs the one lookup and builds the binding.
 * Unlike the sibling fragment bindings, the id here is setting_list_view rather than list_view.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.main.R;

public final class MainMineSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingListView;

  private MainMineSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingListView) {
    this.rootView = rootView;
    this.settingListView = settingListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineSettingFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The result is cast to RecyclerView at this assignment, so a setting_list_view of another
      // class throws ClassCastException.
      RecyclerView settingListView = ViewBindings.findChildViewById(rootView, R.id.setting_list_view);
      if (settingListView == null) {
        id = R.id.setting_list_view;
        break missingId;
      }

      // The root is cast unchecked, so it must be a ConstraintLayout.
      return new MainMineSettingFragmentBinding((ConstraintLayout) rootView, settingListView);
    }
    // For a missing list the message reads "Missing required view with ID:
    // <package>:id/setting_list_view". It comes from the id's resource name, not from the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
