/*
 * Binds the main_search_main_fragment layout into one object with a public field per view. The
 * ConstraintLayout root carries the search bar, the history and recommendation sections, and a
 * result area with a SearchTabbar and a ViewPager2. bind resolves seventeen children by id in the
 * order the fields are declared and throws a NullPointerException naming the first one absent; the
 * root is cast only after every lookup succeeds. Both inflate overloads inflate the layout
 * unattached, optionally add it to the given parent and finish in bind, so callers get either a
 * fully populated binding or an exception.
 */
package tv.solrozo.modules.main.databinding;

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
import tv.solrozo.modules.main.R;
import tv.solrozo.modules.main.main.search.SearchTabbar;

/** The main_search_main_fragment layout. */
public final class MainSearchMainFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; set only by the private constructor, which bind calls after all lookups
   * succeed.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The fields are final and filled once in the constructor; each is non-null because bind throws
   * before construction when any lookup returns null.
   */
  @NonNull public final ImageButton backButton;

  @NonNull public final ConstraintButton refreshRecommendButton;

  @NonNull public final AppCompatImageView refreshRecommendButtonIconImageView;

  @NonNull public final Button searchButton;

  @NonNull public final AppCompatImageView searchClearIconImageView;

  @NonNull public final Container searchContainer;

  @NonNull public final AppCompatEditText searchEditText;

  /**
   * History section: container, flow layout and title are three independent lookups, and bind
   * requires each to exist even if a caller only uses one.
   */
  @NonNull public final ConstraintLayout searchHistoryContainer;

  @NonNull public final FlowLayout searchHistoryFlowLayout;

  @NonNull public final AppCompatTextView searchHistoryTitleTextView;

  @NonNull public final AppCompatImageView searchIconImageView;

  /**
   * Recommendation section, bound the same way as the history section with container, flow layout
   * and title.
   */
  @NonNull public final ConstraintLayout searchRecommendContainer;

  @NonNull public final FlowLayout searchRecommendFlowLayout;

  @NonNull public final AppCompatTextView searchRecommendTitleTextView;

  /**
   * Result section: the container, SearchTabbar and ViewPager2 are the last three lookups, so a
   * missing result view is only reported when every earlier view was found.
   */
  @NonNull public final ConstraintLayout searchResultContainer;

  @NonNull public final SearchTabbar searchResultTabbar;

  @NonNull public final ViewPager2 searchResultViewPager;

  /**
   * Only bind calls this constructor, passing the views in field order after each has been checked
   * for null.
   */
  private MainSearchMainFragmentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull ConstraintButton refreshRecommendButton,
      @NonNull AppCompatImageView refreshRecommendButtonIconImageView,
      @NonNull Button searchButton,
      @NonNull AppCompatImageView searchClearIconImageView,
      @NonNull Container searchContainer,
      @NonNull AppCompatEditText searchEditText,
      @NonNull ConstraintLayout searchHistoryContainer,
      @NonNull FlowLayout searchHistoryFlowLayout,
      @NonNull AppCompatTextView searchHistoryTitleTextView,
      @NonNull AppCompatImageView searchIconImageView,
      @NonNull ConstraintLayout searchRecommendContainer,
      @NonNull FlowLayout searchRecommendFlowLayout,
      @NonNull AppCompatTextView searchRecommendTitleTextView,
      @NonNull ConstraintLayout searchResultContainer,
      @NonNull SearchTabbar searchResultTabbar,
      @NonNull ViewPager2 searchResultViewPager) {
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
    this.searchResultTabbar = searchResultTabbar;
    this.searchResultViewPager = searchResultViewPager;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast; it is not one of the seventeen
   * looked-up children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSearchMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findChildViewById call so that, on a break, it still holds the id
    // of the lookup that returned null; if everything up to search_edit_text exists but
    // search_history_container is absent, the message names search_history_container's resource.
    missingId: {
      // A missing back button stops the binding at once, and no later view is looked up.
      id = R.id.back_button;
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

      id = R.id.search_result_tabbar;
      SearchTabbar searchResultTabbar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTabbar == null) {
        break missingId;
      }

      id = R.id.search_result_view_pager;
      ViewPager2 searchResultViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchResultViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException instead of the missing-view exception, and only when all seventeen
      // children were found.
      return new MainSearchMainFragmentBinding(
          (ConstraintLayout) rootView,
          backButton,
          refreshRecommendButton,
          refreshRecommendButtonIconImageView,
          searchButton,
          searchClearIconImageView,
          searchContainer,
          searchEditText,
          searchHistoryContainer,
          searchHistoryFlowLayout,
          searchHistoryTitleTextView,
          searchIconImageView,
          searchRecommendContainer,
          searchRecommendFlowLayout,
          searchRecommendTitleTextView,
          searchResultContainer,
          searchResultTabbar,
          searchResultViewPager);
    }
    // getResourceName turns the numeric id into the resource's full name, so the exception text
    // identifies the layout view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainSearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is never attached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchMainFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the root from
    // parent while returning the root itself; the addView afterwards needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_search_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
