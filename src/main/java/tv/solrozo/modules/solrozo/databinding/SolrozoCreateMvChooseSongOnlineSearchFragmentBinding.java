/*
 * Binds the views of the solrozo_create_mv_choose_song_online_search_fragment layout to typed
 * public fields, so callers reach them without their own lookups. Either inflate overload creates
 * the layout and hands its root to bind. bind can also be called directly on a view that is
 * already inflated. It finds seventeen required children by id in a fixed order and passes them,
 * with the root, to the private constructor. If any child is missing, no instance is made and a
 * NullPointerException names the first id that was absent.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.libraries.ui.layout.FlowLayout;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.choosesong.ChooseSongChildTabbar;

public final class SolrozoCreateMvChooseSongOnlineSearchFragmentBinding implements ViewBinding {
  /**
   * The root the children were found under; it is private, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set only by the constructor, which only bind calls after
   * every view has passed its null check, so none of them is ever null on a built instance.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintButton refreshRecommendButton;

  @NonNull
  public final AppCompatImageView refreshRecommendButtonIconImageView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final AppCompatImageView searchClearIconImageView;

  @NonNull
  public final Container searchContainer;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ConstraintLayout searchHistoryContainer;

  @NonNull
  public final FlowLayout searchHistoryFlowLayout;

  @NonNull
  public final AppCompatTextView searchHistoryTitleTextView;

  @NonNull
  public final AppCompatImageView searchIconImageView;

  @NonNull
  public final ConstraintLayout searchRecommendContainer;

  @NonNull
  public final FlowLayout searchRecommendFlowLayout;

  @NonNull
  public final AppCompatTextView searchRecommendTitleTextView;

  @NonNull
  public final ConstraintLayout searchResultContainer;

  @NonNull
  public final ChooseSongChildTabbar searchTabbar;

  @NonNull
  public final ViewPager2 searchViewPager2;

  /**
   * Private so that instances come only from bind; its parameters follow the same order as the
   * lookups in bind.
   */
  private SolrozoCreateMvChooseSongOnlineSearchFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ConstraintButton refreshRecommendButton,
      @NonNull AppCompatImageView refreshRecommendButtonIconImageView,
      @NonNull Button searchButton, @NonNull AppCompatImageView searchClearIconImageView,
      @NonNull Container searchContainer, @NonNull AppCompatEditText searchEditText,
      @NonNull ConstraintLayout searchHistoryContainer,
      @NonNull FlowLayout searchHistoryFlowLayout,
      @NonNull AppCompatTextView searchHistoryTitleTextView,
      @NonNull AppCompatImageView searchIconImageView,
      @NonNull ConstraintLayout searchRecommendContainer,
      @NonNull FlowLayout searchRecommendFlowLayout,
      @NonNull AppCompatTextView searchRecommendTitleTextView,
      @NonNull ConstraintLayout searchResultContainer, @NonNull ChooseSongChildTabbar searchTabbar,
      @NonNull ViewPager2 searchViewPager2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.refreshRecommendButton = refreshRecommendButton;
    this.refreshRecommendButtonIconImageView = refreshRecommendButtonIconImageView;
    this.searchButton = searchButton;
    this.searchClearIconImageView = searchClearIconImageView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchHistoryContainer = searchHistoryContainer;
    this.searchHistoryFlowLayout = searchHistoryFlowLayout;
    this.searchHistoryTitleTextView = searchHistoryTitleTextView;
    this.searchIconImageView = searchIconImageView;
    this.searchRecommendContainer = searchRecommendContainer;
    this.searchRecommendFlowLayout = searchRecommendFlowLayout;
    this.searchRecommendTitleTextView = searchRecommendTitleTextView;
    this.searchResultContainer = searchResultContainer;
    this.searchTabbar = searchTabbar;
    this.searchViewPager2 = searchViewPager2;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes yield no layout params and the root
   * is attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static SolrozoCreateMvChooseSongOnlineSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongOnlineSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from the root's layout
    // attributes, but false stops the inflater from attaching it; attaching happens just below, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.solrozo_create_mv_choose_song_online_search_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the root's descendants, so the ids must sit below the root,
   * not on it; a root that is not a ViewGroup finds nothing and fails on back_button.
   */
  @NonNull
  public static SolrozoCreateMvChooseSongOnlineSearchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still set.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the error path with id holding that lookup's id.
    missingId: {
      // Setting id before each lookup is what lets the error path report the right view; for
      // example, if search_button is absent, the first three lookups pass, id holds
      // R.id.search_button at the break, and the message names search_button.
      id = R.id.back_button;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException here instead of the missing-view error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refresh_recommend_button;
      ConstraintButton refreshRecommendButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecommendButton == null) {
        break missingId;
      }

      id = R.id.refresh_recommend_button_icon_image_view;
      AppCompatImageView refreshRecommendButtonIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecommendButtonIconImageView == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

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

      id = R.id.search_history_container;
      ConstraintLayout searchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.search_history_flow_layout;
      FlowLayout searchHistoryFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryFlowLayout == null) {
        break missingId;
      }

      id = R.id.search_history_title_text_view;
      AppCompatTextView searchHistoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.search_icon_image_view;
      AppCompatImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.search_recommend_container;
      ConstraintLayout searchRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendContainer == null) {
        break missingId;
      }

      id = R.id.search_recommend_flow_layout;
      FlowLayout searchRecommendFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendFlowLayout == null) {
        break missingId;
      }

      id = R.id.search_recommend_title_text_view;
      AppCompatTextView searchRecommendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendTitleTextView == null) {
        break missingId;
      }

      id = R.id.search_result_container;
      ConstraintLayout searchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.search_tabbar;
      ChooseSongChildTabbar searchTabbar = ViewBindings.findChildViewById(rootView, id);
      if (searchTabbar == null) {
        break missingId;
      }

      id = R.id.search_view_pager2;
      ViewPager2 searchViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager2 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another class passes all
      // seventeen lookups and then throws ClassCastException.
      return new SolrozoCreateMvChooseSongOnlineSearchFragmentBinding((ConstraintLayout) rootView,
          backButton, refreshRecommendButton, refreshRecommendButtonIconImageView, searchButton,
          searchClearIconImageView, searchContainer, searchEditText, searchHistoryContainer,
          searchHistoryFlowLayout, searchHistoryTitleTextView, searchIconImageView,
          searchRecommendContainer, searchRecommendFlowLayout, searchRecommendTitleTextView,
          searchResultContainer, searchTabbar, searchViewPager2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, giving a message such
    // as "Missing required view with ID: <package>:id/search_tabbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking these ids must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
