/*
 * Binds the layout holding a ChooseSongChildTabbar and a ViewPager2, giving typed access to both
 * once bind has found them under the root. Both inflate overloads end in bind, which either
 * returns a binding with both fields set or throws, naming the first view it could not find.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.choosesong.ChooseSongChildTabbar;

public final class SolrozoCreateMvChooseSongHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChooseSongChildTabbar historyTabbar;

  @NonNull
  public final ViewPager2 historyViewPager2;

  private SolrozoCreateMvChooseSongHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseSongChildTabbar historyTabbar, @NonNull ViewPager2 historyViewPager2) {
    this.rootView = rootView;
    this.historyTabbar = historyTabbar;
    this.historyViewPager2 = historyViewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvChooseSongHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and the view is added by hand below, so one code path serves both
    // cases while parent still supplies layout params.
    View root = inflater.inflate(R.layout.solrozo_create_mv_choose_song_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // On a miss, break leaves id holding the tabbar or pager id, and the code after the block
    // turns it into a resource name for the exception.
    missingId: {
      id = R.id.history_tabbar;
      ChooseSongChildTabbar historyTabbar = ViewBindings.findChildViewById(rootView, id);
      if (historyTabbar == null) {
        break missingId;
      }

      id = R.id.history_view_pager2;
      ViewPager2 historyViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (historyViewPager2 == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's root is a ConstraintLayout.
      return new SolrozoCreateMvChooseSongHistoryFragmentBinding((ConstraintLayout) rootView,
          historyTabbar, historyViewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
