/*
 * Binds the main_mine_my_follow_fragment layout: one RecyclerView, found by the list_view id,
 * inside a ConstraintLayout root. inflate loads the layout, adds it to the parent only when asked,
 * and hands the root to bind. bind returns a binding with a non-null listView or throws naming the
 * missing id.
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

public final class MainMineMyFollowFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private MainMineMyFollowFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from that
    // parent. The addView call below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_my_follow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyFollowFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing list_view breaks out to the throw below with id still set to it.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Casting the root fails if the layout's top element is anything other than a
      // ConstraintLayout.
      return new MainMineMyFollowFragmentBinding((ConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
