/*
 * Wraps the view tree inflated from solrozo_gallery_search_song_fragment in typed fields, with a
 * LinearLayout at its root. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up the nine child views by id in a fixed order. It either builds the binding through the
 * private constructor or throws, naming the first id it could not find.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the views of solrozo_gallery_search_song_fragment. Every public field is non-null once bind
 * returns, so callers need no null checks.
 */
public final class SolrozoGallerySearchSongFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSonglist;

  /**
   * This is the Button from tv.solrozo.libraries.ui.view, not android.widget.Button, so the view
   * with this id must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button searchButton;

  @NonNull
  public final Container searchLayout;

  @NonNull
  public final View subDivider;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private SolrozoGallerySearchSongFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView iconSearch, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSonglist, @NonNull Button searchButton,
      @NonNull Container searchLayout, @NonNull View subDivider, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iconSearch = iconSearch;
    this.ivBack = ivBack;
    this.rvSonglist = rvSonglist;
    this.searchButton = searchButton;
    this.searchLayout = searchLayout;
    this.subDivider = subDivider;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGallerySearchSongFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params built from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGallerySearchSongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies the root's layout params and
    // inflate returns the new root rather than the parent, which is the view bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.solrozo_gallery_search_song_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGallerySearchSongFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out leaves id at the first view not
    // found. For example, if etSearch is found but iconSearch is not, id is R.id.iconSearch and
    // the later lookups never run.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvSonglist;
      RecyclerView rvSonglist = ViewBindings.findChildViewById(rootView, id);
      if (rvSonglist == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      Container searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.subDivider;
      View subDivider = ViewBindings.findChildViewById(rootView, id);
      if (subDivider == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast only now, so a root that is
      // not a LinearLayout throws ClassCastException after the children are checked.
      return new SolrozoGallerySearchSongFragmentBinding((LinearLayout) rootView, etSearch,
          iconSearch, ivBack, rvSonglist, searchButton, searchLayout, subDivider, titleBar,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
