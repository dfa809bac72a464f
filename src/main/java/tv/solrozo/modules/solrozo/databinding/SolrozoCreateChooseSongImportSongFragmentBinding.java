/*
 * Wraps one layout whose ConstraintLayout root holds a single RecyclerView, giving callers that
 * view as a non-null field. Both inflate overloads funnel into bind, which either returns the
 * binding or throws a NullPointerException naming the missing id.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateChooseSongImportSongFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView songRecyclerView;

  private SolrozoCreateChooseSongImportSongFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView songRecyclerView) {
    this.rootView = rootView;
    this.songRecyclerView = songRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseSongImportSongFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportSongFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params and never attached automatically; the lines
    // below attach it only when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_import_song_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportSongFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the labeled block still serves as the error exit: a null RecyclerView
    // breaks out with id set to R.id.song_recycler_view.
    missingId: {
      id = R.id.song_recycler_view;
      RecyclerView songRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (songRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SolrozoCreateChooseSongImportSongFragmentBinding((ConstraintLayout) rootView,
          songRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
