/*
 * Binds the main_user_activity_work_fragment layout: two tab text views, kg_tab_text_view and
 * mv_tab_text_view, and a work RecyclerView under a ConstraintLayout root. inflate builds the tree
 * detached, attaches it to parent on request, and hands it to bind. bind resolves the three ids in
 * order and builds the binding only when all three are found.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainUserActivityWorkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView kgTabTextView;

  @NonNull
  public final AppCompatTextView mvTabTextView;

  @NonNull
  public final RecyclerView workRecyclerView;

  private MainUserActivityWorkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView kgTabTextView, @NonNull AppCompatTextView mvTabTextView,
      @NonNull RecyclerView workRecyclerView) {
    this.rootView = rootView;
    this.kgTabTextView = kgTabTextView;
    this.mvTabTextView = mvTabTextView;
    this.workRecyclerView = workRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserActivityWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserActivityWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params here without attaching; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.main_user_activity_work_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserActivityWorkFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run kg tab, mv tab, then the list, and id tracks the current one; if only
    // work_recycler_view is missing, both tab views are dropped and id is R.id.work_recycler_view.
    missingId: {
      id = R.id.kg_tab_text_view;
      AppCompatTextView kgTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (kgTabTextView == null) {
        break missingId;
      }

      id = R.id.mv_tab_text_view;
      AppCompatTextView mvTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (mvTabTextView == null) {
        break missingId;
      }

      id = R.id.work_recycler_view;
      RecyclerView workRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new MainUserActivityWorkFragmentBinding((ConstraintLayout) rootView, kgTabTextView,
          mvTabTextView, workRecyclerView);
    }
    // The message names only the first absent view, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
