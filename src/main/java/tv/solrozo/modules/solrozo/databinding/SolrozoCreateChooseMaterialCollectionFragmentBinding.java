/*
 * Binds the material-collection fragment layout: a ConstraintLayout root with five required
 * children, a manage text view, a media RecyclerView and three views for search. Both inflate
 * overloads build the tree and pass its root to bind, which resolves the children in a fixed
 * order. bind returns a complete binding or throws with the first missing view's resource name.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateChooseMaterialCollectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView manageButton;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, so callers must
   * configure the list themselves.
   */
  @NonNull
  public final RecyclerView mediaList;

  /**
   * Typed as the module library Container; a view of another class at search_container fails with
   * a ClassCastException during bind.
   */
  @NonNull
  public final Container searchContainer;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatTextView searchTextView;

  private SolrozoCreateChooseMaterialCollectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView manageButton, @NonNull RecyclerView mediaList,
      @NonNull Container searchContainer, @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatTextView searchTextView) {
    this.rootView = rootView;
    this.manageButton = manageButton;
    this.mediaList = mediaList;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialCollectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attachment, so the root carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialCollectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent only shapes layout
    // params, and bind always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_collection_fragment, parent, false);
    // Attaches only on request; a true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialCollectionFragmentBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path below can name whichever view was missing.
    int id;
    missingId: {
      // Lookups run in order: manage_button, media_list, search_container, search_icon,
      // search_text_view. If media_list and search_icon are both missing, only media_list is
      // reported.
      id = R.id.manage_button;
      AppCompatTextView manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.search_container;
      Container searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      AppCompatTextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all five lookups, so a wrongly typed root fails with
      // a ClassCastException only when every child is present.
      return new SolrozoCreateChooseMaterialCollectionFragmentBinding((ConstraintLayout) rootView,
          manageButton, mediaList, searchContainer, searchIcon, searchTextView);
    }
    // Converts the stored id into its full resource name and throws, so no partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
