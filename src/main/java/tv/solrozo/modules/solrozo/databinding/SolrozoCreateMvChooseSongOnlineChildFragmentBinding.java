/*
 * Binds the layout holding two Button views, a Container named exportMusicView and a RecyclerView
 * song list, all found under a ConstraintLayout root. inflate builds the view tree from the layout
 * resource, and bind resolves the four required children, returning a binding only when none is
 * missing. A failed lookup ends in a NullPointerException whose message names the absent view's
 * resource, so no binding is ever built with a null field.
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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvChooseSongOnlineChildFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exportMusicKugouTextView;

  @NonNull
  public final Button exportMusicQqTextView;

  @NonNull
  public final Container exportMusicView;

  @NonNull
  public final RecyclerView songListView;

  private SolrozoCreateMvChooseSongOnlineChildFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exportMusicKugouTextView, @NonNull Button exportMusicQqTextView,
      @NonNull Container exportMusicView, @NonNull RecyclerView songListView) {
    this.rootView = rootView;
    this.exportMusicKugouTextView = exportMusicKugouTextView;
    this.exportMusicQqTextView = exportMusicQqTextView;
    this.exportMusicView = exportMusicView;
    this.songListView = songListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvChooseSongOnlineChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the view is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongOnlineChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives the root layout params from parent without
    // adding it.
    View root = inflater.inflate(R.layout.solrozo_create_mv_choose_song_online_child_fragment, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongOnlineChildFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in constructor parameter order, so if both export_music_view and song_list_view
    // are absent, only export_music_view is named.
    missingId: {
      id = R.id.export_music_kugou_text_view;
      Button exportMusicKugouTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportMusicKugouTextView == null) {
        break missingId;
      }

      id = R.id.export_music_qq_text_view;
      Button exportMusicQqTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportMusicQqTextView == null) {
        break missingId;
      }

      id = R.id.export_music_view;
      Container exportMusicView = ViewBindings.findChildViewById(rootView, id);
      if (exportMusicView == null) {
        break missingId;
      }

      id = R.id.song_list_view;
      RecyclerView songListView = ViewBindings.findChildViewById(rootView, id);
      if (songListView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new SolrozoCreateMvChooseSongOnlineChildFragmentBinding((ConstraintLayout) rootView,
          exportMusicKugouTextView, exportMusicQqTextView, exportMusicView, songListView);
    }
    // Reached only through a break, so id always holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
