/*
 * Wraps one inflated layout holding a clear button, a clear icon and a RecyclerView, so callers
 * reach each view through a typed field. Both inflate overloads inflate the layout and pass its
 * root to bind, and callers can also call bind directly on a root they already have. bind resolves
 * every required child and throws if any is absent, so a constructed binding never holds a null
 * field.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvChooseSongHistoryChildFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintButton clearButton;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final RecyclerView historyListView;

  private SolrozoCreateMvChooseSongHistoryChildFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintButton clearButton, @NonNull AppCompatImageView clearIcon,
      @NonNull RecyclerView historyListView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.clearIcon = clearIcon;
    this.historyListView = historyListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvChooseSongHistoryChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongHistoryChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.solrozo_create_mv_choose_song_history_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongHistoryChildFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump straight past the constructor to the error path.
    missingId: {
      id = R.id.clear_button;
      ConstraintButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.history_list_view;
      RecyclerView historyListView = ViewBindings.findChildViewById(rootView, id);
      if (historyListView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new SolrozoCreateMvChooseSongHistoryChildFragmentBinding((ConstraintLayout) rootView,
          clearButton, clearIcon, historyListView);
    }
    // Lookups stop at the first miss, so if both clear_button and clear_icon are absent, only
    // clear_button appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
