/*
 * Builds and holds typed references to the views of the main_mine_fragment layout, whose root must
 * be a ConstraintLayout. Either inflate overload loads the layout, attaches it to the parent only
 * on request, and passes the root to bind. bind looks up twenty-eight child views by id in a fixed
 * order and returns a binding only when every one is present. If any is absent, it throws, naming
 * the first missing id. The fields are final and set once by the private constructor, so after
 * bind succeeds none of them is null.
 */
package tv.solrozo.main.main.databinding;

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

import tv.solrozo.library.ui.Button;
import tv.solrozo.library.ui.ConstraintButton;
import tv.solrozo.library.ui.ImageButton;
import tv.solrozo.main.main.R;
import tv.solrozo.main.main.component.ui.UserInfoContainerView;
import tv.solrozo.main.main.component.ui.UserInfoNestedScrollView;
import tv.solrozo.main.main.mine.ui.MineTabbar;

public final class MainMineFragmentBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts the view it receives to this type, so a layout
   * with another root class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is final and filled only from a successful bind, so callers
   * can use it without a null check.
   */
  @NonNull
  public final View cloudCapacityProgressBar;

  @NonNull
  public final View cloudCapacityProgressBarBg;

  @NonNull
  public final AppCompatTextView cloudCapacityTextView;

  @NonNull
  public final ConstraintLayout cloudInfoContainer;

  @NonNull
  public final Button cloudUpdateButton;

  @NonNull
  public final UserInfoContainerView containerView;

  @NonNull
  public final UserInfoNestedScrollView contentScrollView;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final Button editUserInfoButton;

  @NonNull
  public final ConstraintButton fansButton;

  @NonNull
  public final AppCompatTextView fansCountTextView;

  @NonNull
  public final ConstraintButton followButton;

  @NonNull
  public final ConstraintLayout headerContentContainerView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatTextView holdCountTextView;

  @NonNull
  public final ImageButton messageButton;

  @NonNull
  public final MineTabbar mineTabbar;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ConstraintLayout statusBarBg;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageButton titleMessageButton;

  @NonNull
  public final ImageButton titleSettingsButton;

  @NonNull
  public final AppCompatImageView userIconImageView;

  @NonNull
  public final AppCompatTextView userIdTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final ConstraintButton visitButton;

  @NonNull
  public final AppCompatTextView visitorCountTextView;

  /**
   * Private, so the only way to build an instance is through bind or inflate, after every lookup
   * has passed. The constructor itself checks nothing and only stores the references it is given.
   */
  private MainMineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cloudCapacityProgressBar, @NonNull View cloudCapacityProgressBarBg,
      @NonNull AppCompatTextView cloudCapacityTextView,
      @NonNull ConstraintLayout cloudInfoContainer, @NonNull Button cloudUpdateButton,
      @NonNull UserInfoContainerView containerView,
      @NonNull UserInfoNestedScrollView contentScrollView, @NonNull ViewPager2 contentViewPager,
      @NonNull AppCompatImageView coverImageView, @NonNull Button editUserInfoButton,
      @NonNull ConstraintButton fansButton, @NonNull AppCompatTextView fansCountTextView,
      @NonNull ConstraintButton followButton,
      @NonNull ConstraintLayout headerContentContainerView,
      @NonNull ConstraintLayout headerView, @NonNull AppCompatTextView holdCountTextView,
      @NonNull ImageButton messageButton, @NonNull MineTabbar mineTabbar,
      @NonNull ImageButton settingsButton, @NonNull ConstraintLayout statusBarBg,
      @NonNull ConstraintLayout titleBar, @NonNull ImageButton titleMessageButton,
      @NonNull ImageButton titleSettingsButton, @NonNull AppCompatImageView userIconImageView,
      @NonNull AppCompatTextView userIdTextView, @NonNull AppCompatTextView userNameTextView,
      @NonNull ConstraintButton visitButton, @NonNull AppCompatTextView visitorCountTextView) {
    this.rootView = rootView;
    this.cloudCapacityProgressBar = cloudCapacityProgressBar;
    this.cloudCapacityProgressBarBg = cloudCapacityProgressBarBg;
    this.cloudCapacityTextView = cloudCapacityTextView;
    this.cloudInfoContainer = cloudInfoContainer;
    this.cloudUpdateButton = cloudUpdateButton;
    this.containerView = containerView;
    this.contentScrollView = contentScrollView;
    this.contentViewPager = contentViewPager;
    this.coverImageView = coverImageView;
    this.editUserInfoButton = editUserInfoButton;
    this.fansButton = fansButton;
    this.fansCountTextView = fansCountTextView;
    this.followButton = followButton;
    this.headerContentContainerView = headerContentContainerView;
    this.headerView = headerView;
    this.holdCountTextView = holdCountTextView;
    this.messageButton = messageButton;
    this.mineTabbar = mineTabbar;
    this.settingsButton = settingsButton;
    this.statusBarBg = statusBarBg;
    this.titleBar = titleBar;
    this.titleMessageButton = titleMessageButton;
    this.titleSettingsButton = titleSettingsButton;
    this.userIconImageView = userIconImageView;
    this.userIdTextView = userIdTextView;
    this.userNameTextView = userNameTextView;
    this.visitButton = visitButton;
    this.visitorCountTextView = visitorCountTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the inflater has nothing to
   * derive the root's layout params from.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Loads the layout, optionally attaches it, and binds it. The result is the same binding bind
   * would return for that root.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params for the root from the parent.
    // Attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws. No partially bound object ever escapes this
   * method.
   */
  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the throw with
    // id still holding the failed lookup's id. For example, if content_view_pager is absent, the
    // seven earlier lookups succeed, id equals R.id.content_view_pager, and the message names that
    // entry.
    missingId: {
      id = R.id.cloud_capacity_progress_bar;
      // findChildViewById searches beneath rootView and yields null when no view carries the id.
      // Its result is cast to the declared local type, so a view of a different class fails here
      // instead.
      View cloudCapacityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cloudCapacityProgressBar == null) {
        break missingId;
      }

      id = R.id.cloud_capacity_progress_bar_bg;
      View cloudCapacityProgressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (cloudCapacityProgressBarBg == null) {
        break missingId;
      }

      id = R.id.cloud_capacity_text_view;
      AppCompatTextView cloudCapacityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cloudCapacityTextView == null) {
        break missingId;
      }

      id = R.id.cloud_info_container;
      ConstraintLayout cloudInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cloudInfoContainer == null) {
        break missingId;
      }

      id = R.id.cloud_update_button;
      Button cloudUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (cloudUpdateButton == null) {
        break missingId;
      }

      id = R.id.container_view;
      UserInfoContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      // The scroll view and the view pager are looked up independently. Their nesting in the
      // layout does not affect the order of the checks, which follows the field list.
      UserInfoNestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.content_view_pager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.edit_user_info_button;
      Button editUserInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editUserInfoButton == null) {
        break missingId;
      }

      id = R.id.fans_button;
      ConstraintButton fansButton = ViewBindings.findChildViewById(rootView, id);
      if (fansButton == null) {
        break missingId;
      }

      id = R.id.fans_count_text_view;
      AppCompatTextView fansCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTextView == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ConstraintButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.header_content_container_view;
      ConstraintLayout headerContentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (headerContentContainerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.hold_count_text_view;
      AppCompatTextView holdCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (holdCountTextView == null) {
        break missingId;
      }

      id = R.id.message_button;
      ImageButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.mine_tabbar;
      MineTabbar mineTabbar = ViewBindings.findChildViewById(rootView, id);
      if (mineTabbar == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.status_bar_bg;
      ConstraintLayout statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_message_button;
      ImageButton titleMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageButton == null) {
        break missingId;
      }

      id = R.id.title_settings_button;
      ImageButton titleSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingsButton == null) {
        break missingId;
      }

      id = R.id.user_icon_image_view;
      AppCompatImageView userIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageView == null) {
        break missingId;
      }

      id = R.id.user_id_text_view;
      AppCompatTextView userIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.visit_button;
      ConstraintButton visitButton = ViewBindings.findChildViewById(rootView, id);
      if (visitButton == null) {
        break missingId;
      }

      id = R.id.visitor_count_text_view;
      AppCompatTextView visitorCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountTextView == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Many of them share a type,
      // such as AppCompatTextView or ImageButton, so a swap would still compile and silently bind
      // the wrong view.
      return new MainMineFragmentBinding((ConstraintLayout) rootView, cloudCapacityProgressBar,
          cloudCapacityProgressBarBg, cloudCapacityTextView, cloudInfoContainer, cloudUpdateButton,
          containerView, contentScrollView, contentViewPager, coverImageView, editUserInfoButton,
          fansButton, fansCountTextView, followButton, headerContentContainerView, headerView,
          holdCountTextView, messageButton, mineTabbar, settingsButton, statusBarBg, titleBar,
          titleMessageButton, titleSettingsButton, userIconImageView, userIdTextView,
          userNameTextView, visitButton, visitorCountTextView);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/user_id_text_view". It is built only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
