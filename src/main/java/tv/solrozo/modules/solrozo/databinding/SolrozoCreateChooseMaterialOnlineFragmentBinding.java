/*
 * Gives callers typed access to the views of the online material fragment layout, so the pager,
 * the search row and the tab bar can be reached without looking up IDs by hand. Both inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind can also be
 * called on its own for a tree that already exists. It resolves each ID in a fixed order and stops
 * at the first one it cannot find, so it returns a binding only when every view was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.choosematerial.online.ChooseMaterialOnlineTabbar;

/**
 * Holds the five named views of solrozo_create_choose_material_online_fragment. Every field is set
 * once in the constructor and is non-null once bind returns.
 */
public final class SolrozoCreateChooseMaterialOnlineFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which is typed ConstraintLayout because bind casts the
   * root to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 collectionViewPager;

  @NonNull
  public final Container searchContainer;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatTextView searchTextView;

  @NonNull
  public final ChooseMaterialOnlineTabbar tabBar;

  private SolrozoCreateChooseMaterialOnlineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 collectionViewPager, @NonNull Container searchContainer,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatTextView searchTextView,
      @NonNull ChooseMaterialOnlineTabbar tabBar) {
    this.rootView = rootView;
    this.collectionViewPager = collectionViewPager;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchTextView = searchTextView;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done separately by addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_online_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block while id still holds the ID just tried,
    // which lets the code after the block report exactly that view. The variable missingId below
    // is separate from the label, because Java keeps labels and variables in different namespaces.
    missingId: {
      id = R.id.collection_view_pager;
      ViewPager2 collectionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (collectionViewPager == null) {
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

      id = R.id.tab_bar;
      ChooseMaterialOnlineTabbar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root of any class other than
      // ConstraintLayout fails here with ClassCastException.
      return new SolrozoCreateChooseMaterialOnlineFragmentBinding((ConstraintLayout) rootView,
          collectionViewPager, searchContainer, searchIcon, searchTextView, tabBar);
    }
    // getResourceName returns the full package:type/entry name, so a missing search_icon is
    // reported by that name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
