/*
 * Binds the main_user_black_list_fragment layout, holding its ConstraintLayout root and the
 * RecyclerView with id black_recycler_view. inflate builds the view from the layout and hands it
 * to bind. bind looks up that one child and fails fast, naming the missing resource, if the layout
 * lacks it.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainUserBlackListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView blackRecyclerView;

  private MainUserBlackListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView blackRecyclerView) {
    this.rootView = rootView;
    this.blackRecyclerView = blackRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserBlackListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserBlackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_user_black_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // one-argument inflate leaves the view detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserBlackListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error below, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.black_recycler_view;
      RecyclerView blackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blackRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new MainUserBlackListFragmentBinding((ConstraintLayout) rootView, blackRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
