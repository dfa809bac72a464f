/*
 * Binds the search-lyrics fragment layout, whose root is a ConstraintLayout, to typed fields for
 * its search icon, clear icon, edit text, search container and song RecyclerView. Both inflate
 * overloads create the layout and pass its root to bind. bind resolves each child by id in a fixed
 * order and either builds the binding or throws, naming the first id not found. Callers then reach
 * the views through the public fields and the root through getRoot.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateSearchLyricsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchClearIconImageView;

  @NonNull
  public final Container searchContainer;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView searchIconImageView;

  @NonNull
  public final RecyclerView songRecyclerView;

  private SolrozoCreateSearchLyricsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView searchClearIconImageView, @NonNull Container searchContainer,
      @NonNull AppCompatEditText searchEditText, @NonNull AppCompatImageView searchIconImageView,
      @NonNull RecyclerView songRecyclerView) {
    this.rootView = rootView;
    this.searchClearIconImageView = searchClearIconImageView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchIconImageView = searchIconImageView;
    this.songRecyclerView = songRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateSearchLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and can be
    // placed in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateSearchLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching. Attaching is done below so the root is added at most once. An attachToParent of
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.solrozo_create_search_lyrics_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateSearchLyricsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first miss. For example, if search_edit_text
    // is absent, the clear icon and container are found, id still holds search_edit_text at the
    // break, and the exception message names that id.
    missingId: {
      id = R.id.search_clear_icon_image_view;
      AppCompatImageView searchClearIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIconImageView == null) {
        break missingId;
      }

      id = R.id.search_container;
      Container searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon_image_view;
      AppCompatImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.song_recycler_view;
      RecyclerView songRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (songRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type passed to
      // bind would throw ClassCastException here.
      return new SolrozoCreateSearchLyricsFragmentBinding((ConstraintLayout) rootView,
          searchClearIconImageView, searchContainer, searchEditText, searchIconImageView,
          songRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
