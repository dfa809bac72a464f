/*
 * Gives typed access to the create_mv_choose_song_history_fragment layout, whose ConstraintLayout
 * root must contain a RecyclerView under history_list_view. The inflate methods inflate that
 * layout and pass its root to bind. bind looks up the single child and wraps both views, throwing
 * if the list is absent.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

/**
 * Use the {@link #inflate} or {@link #bind} static methods to create an
 * instance of this class.
 *
 * <p>This is generated code. Do not modify by hand.
 */
@SuppressWarnings("unused")
public final class CreateMvChooseSongHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyListView;

  private CreateMvChooseSongHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyListView) {
    this.rootView = rootView;
    this.historyListView = historyListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMvChooseSongHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvChooseSongHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes the call return the layout root even when parent is given.
    // parent then only supplies LayoutParams, and attachment, when asked for, happens by addView
    // just below.
    View root = inflater.inflate(R.layout.create_mv_choose_song_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvChooseSongHistoryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.history_list_view;
      RecyclerView historyListView = ViewBindings.findChildViewById(rootView, id);
      if (historyListView == null) {
        break missingId;
      }

      return new CreateMvChooseSongHistoryFragmentBinding((ConstraintLayout) rootView,
          historyListView);
    }
    // Reached only through a break, so id is history_list_view; the exception message carries its
    // full resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
