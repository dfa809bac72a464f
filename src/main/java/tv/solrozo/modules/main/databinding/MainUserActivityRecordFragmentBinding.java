/*
 * Binds the main_user_activity_record_fragment layout, exposing its one RecyclerView,
 * activity_record_recycler_view, alongside the ConstraintLayout root. Either inflate path ends in
 * bind, which builds the binding only when that list exists under the root.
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

public final class MainUserActivityRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityRecordRecyclerView;

  private MainUserActivityRecordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityRecordRecyclerView) {
    this.rootView = rootView;
    this.activityRecordRecyclerView = activityRecordRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserActivityRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the root element are not applied and the view
    // returns detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserActivityRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main_user_activity_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserActivityRecordFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one view is required, so a break here always means activity_record_recycler_view was
    // absent under rootView.
    missingId: {
      id = R.id.activity_record_recycler_view;
      RecyclerView activityRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecordRecyclerView == null) {
        break missingId;
      }

      return new MainUserActivityRecordFragmentBinding((ConstraintLayout) rootView,
          activityRecordRecyclerView);
    }
    // Resolves the id to a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
