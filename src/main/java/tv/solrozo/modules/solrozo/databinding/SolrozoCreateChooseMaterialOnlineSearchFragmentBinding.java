/*
 * Gives the search screen typed access to its back button, query field, search, clear and
 * search-icon views, and three sets of container, title and FlowLayout fields named history, hot
 * and recommend. Only the hot and recommend sets also have a refresh button with a separately
 * bound icon. inflate builds the tree from the layout resource and hands the root to bind, and
 * bind can also be used alone on an existing tree. bind resolves the IDs one at a time in a fixed
 * order and throws on the first one that is absent, so a returned binding always has every field
 * set.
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

import tv.solrozo.libraries.ui.layout.FlowLayout;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the nineteen named views of solrozo_create_choose_material_online_search_fragment. Each is
 * searched for only under the given root, so IDs like search_container that also appear in other
 * layouts do not clash.
 */
public final class SolrozoCreateChooseMaterialOnlineSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageButton type comes from the project UI library, not android.widget, and bind assigns
   * the looked-up view to that type.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * The icon shown inside this button is bound separately as refreshHotButtonIconImageView. Like
   * every other view, it is looked up from the root and not from the button.
   */
  @NonNull
  public final ConstraintButton refreshHotButton;

  @NonNull
  public final AppCompatImageView refreshHotButtonIconImageView;

  @NonNull
  public final ConstraintButton refreshRecommendButton;

  @NonNull
  public final AppCompatImageView refreshRecommendButtonIconImageView;

  /**
   * This uses the same library Button class that serves as the root of the history item binding.
   */
  @NonNull
  public final Button searchButton;

  @NonNull
  public final AppCompatImageView searchClearIconImageView;

  @NonNull
  public final Container searchContainer;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * Each of the three section containers is a ConstraintLayout, the same class as the root, yet
   * each is found under its own ID and is never confused with the root.
   */
  @NonNull
  public final ConstraintLayout searchHistoryContainer;

  /**
   * The FlowLayout class comes from the project layout library. The history, hot and recommend
   * sections each have one.
   */
  @NonNull
  public final FlowLayout searchHistoryFlowLayout;

  @NonNull
  public final AppCompatTextView searchHistoryTitleTextView;

  @NonNull
  public final ConstraintLayout searchHotContainer;

  @NonNull
  public final FlowLayout searchHotFlowLayout;

  @NonNull
  public final AppCompatTextView searchHotTitleTextView;

  @NonNull
  public final AppCompatImageView searchIconImageView;

  @NonNull
  public final ConstraintLayout searchRecommendContainer;

  @NonNull
  public final FlowLayout searchRecommendFlowLayout;

  @NonNull
  public final AppCompatTextView searchRecommendTitleTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling it.
   */
  private SolrozoCreateChooseMaterialOnlineSearchFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ConstraintButton refreshHotButton,
      @NonNull AppCompatImageView refreshHotButtonIconImageView,
      @NonNull ConstraintButton refreshRecommendButton,
      @NonNull AppCompatImageView refreshRecommendButtonIconImageView,
      @NonNull Button searchButton, @NonNull AppCompatImageView searchClearIconImageView,
      @NonNull Container searchContainer, @NonNull AppCompatEditText searchEditText,
      @NonNull ConstraintLayout searchHistoryContainer,
      @NonNull FlowLayout searchHistoryFlowLayout,
      @NonNull AppCompatTextView searchHistoryTitleTextView,
      @NonNull ConstraintLayout searchHotContainer, @NonNull FlowLayout searchHotFlowLayout,
      @NonNull AppCompatTextView searchHotTitleTextView,
      @NonNull AppCompatImageView searchIconImageView,
      @NonNull ConstraintLayout searchRecommendContainer,
      @NonNull FlowLayout searchRecommendFlowLayout,
      @NonNull AppCompatTextView searchRecommendTitleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.refreshHotButton = refreshHotButton;
    this.refreshHotButtonIconImageView = refreshHotButtonIconImageView;
    this.refreshRecommendButton = refreshRecommendButton;
    this.refreshRecommendButtonIconImageView = refreshRecommendButtonIconImageView;
    this.searchButton = searchButton;
    this.searchClearIconImageView = searchClearIconImageView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchHistoryContainer = searchHistoryContainer;
    this.searchHistoryFlowLayout = searchHistoryFlowLayout;
    this.searchHistoryTitleTextView = searchHistoryTitleTextView;
    this.searchHotContainer = searchHotContainer;
    this.searchHotFlowLayout = searchHotFlowLayout;
    this.searchHotTitleTextView = searchHotTitleTextView;
    this.searchIconImageView = searchIconImageView;
    this.searchRecommendContainer = searchRecommendContainer;
    this.searchRecommendFlowLayout = searchRecommendFlowLayout;
    this.searchRecommendTitleTextView = searchRecommendTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root keeps only the layout params it declares
    // for itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is left to addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_online_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialOnlineSearchFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and can be
    // turned into a resource name afterwards.
    int id;
    missingId: {
      // The lookups run in alphabetical order of their ID names. So if both search_edit_text and
      // search_hot_container were missing, the break at search_edit_text comes first and only that
      // ID is reported.
      id = R.id.back_button;
      // findChildViewById is generic, and the cast happens at this assignment. A view with this ID
      // but of another class throws ClassCastException here rather than the missing-ID error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refresh_hot_button;
      ConstraintButton refreshHotButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshHotButton == null) {
        break missingId;
      }

      id = R.id.refresh_hot_button_icon_image_view;
      AppCompatImageView refreshHotButtonIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHotButtonIconImageView == null) {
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

      // A missing query field stops binding here, before any of the history, hot or recommend
      // views are looked up.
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

      id = R.id.search_hot_container;
      ConstraintLayout searchHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHotContainer == null) {
        break missingId;
      }

      id = R.id.search_hot_flow_layout;
      FlowLayout searchHotFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHotFlowLayout == null) {
        break missingId;
      }

      id = R.id.search_hot_title_text_view;
      AppCompatTextView searchHotTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchHotTitleTextView == null) {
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

      // Reached only when all nineteen lookups returned non-null. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new SolrozoCreateChooseMaterialOnlineSearchFragmentBinding((ConstraintLayout) rootView,
          backButton, refreshHotButton, refreshHotButtonIconImageView, refreshRecommendButton,
          refreshRecommendButtonIconImageView, searchButton, searchClearIconImageView,
          searchContainer, searchEditText, searchHistoryContainer, searchHistoryFlowLayout,
          searchHistoryTitleTextView, searchHotContainer, searchHotFlowLayout,
          searchHotTitleTextView, searchIconImageView, searchRecommendContainer,
          searchRecommendFlowLayout, searchRecommendTitleTextView);
    }
    // After a break at search_hot_flow_layout, id equals R.id.search_hot_flow_layout, and its full
    // package:type/entry name is built here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate need no throws clause, and a
    // layout that has drifted from this class fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
