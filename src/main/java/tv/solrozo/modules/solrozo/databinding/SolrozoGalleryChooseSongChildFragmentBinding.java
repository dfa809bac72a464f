/*
 * Binds one song tab's layout: a sub tag list, a divider view and the song list, each a final
 * field. inflate builds the view tree and passes it to bind. bind looks for rvSubTag, subDivider
 * and rvSonglist below the root in that order. It returns a binding only when all three exist, and
 * otherwise throws a NullPointerException naming the first missing id.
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

/**
 * Views of one song tab: sub tags over the song list.
 */
public final class SolrozoGalleryChooseSongChildFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubTag;

  /**
   * A plain View, so a view of any type under R.id.subDivider satisfies the lookup.
   */
  @NonNull
  public final View subDivider;

  @NonNull
  public final RecyclerView rvSonglist;

  private SolrozoGalleryChooseSongChildFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSubTag, @NonNull View subDivider, @NonNull RecyclerView rvSonglist) {
    this.rootView = rootView;
    this.rvSubTag = rvSubTag;
    this.subDivider = subDivider;
    this.rvSonglist = rvSonglist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryChooseSongChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryChooseSongChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; a non-null parent only lends layout params, and
    // addView attaches when asked.
    View root = inflater.inflate(R.layout.solrozo_gallery_choose_song_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryChooseSongChildFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path after this block, so that path runs only when a
    // view is missing.
    missingId: {
      id = R.id.rvSubTag;
      RecyclerView rvSubTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTag == null) {
        break missingId;
      }

      id = R.id.subDivider;
      View subDivider = ViewBindings.findChildViewById(rootView, id);
      if (subDivider == null) {
        break missingId;
      }

      id = R.id.rvSonglist;
      RecyclerView rvSonglist = ViewBindings.findChildViewById(rootView, id);
      if (rvSonglist == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout, or this cast throws.
      return new SolrozoGalleryChooseSongChildFragmentBinding((ConstraintLayout) rootView, rvSubTag, subDivider, rvSonglist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
