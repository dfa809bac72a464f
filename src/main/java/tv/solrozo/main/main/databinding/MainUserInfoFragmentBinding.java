/*
 * Binds the user-info screen layout to twenty typed child views. These include a header with
 * cover, avatar, name, id and count texts, a follow button, a tab bar, a nested scroll view and a
 * view pager. They also include a title bar whose back and message buttons are separate views from
 * the header's. inflate expands R.layout.main_user_info_fragment and hands the root to bind, which
 * looks up all twenty ids in a fixed order and throws on the first missing one. The resulting
 * binding never changes, and callers reach each view through its fields and the ConstraintLayout
 * from getRoot.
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

import tv.solrozo.library.ui.ImageButton;
import tv.solrozo.main.main.R;
import tv.solrozo.main.main.component.ui.FollowButton;
import tv.solrozo.main.main.component.ui.UserInfoContainerView;
import tv.solrozo.main.main.component.ui.UserInfoNestedScrollView;
import tv.solrozo.main.main.user.UserInfoTabbar;

/**
 * Only bind creates instances, through the private constructor, so no field is null in a live
 * binding. A layout that lacks any of the twenty ids yields an exception instead of a binding.
 */
public final class MainUserInfoFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind. It is cast to ConstraintLayout only after every child lookup
   * passes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backButton and titleBackButton are looked up under different ids, so the layout must contain
   * both. The same holds for messageButton and titleMessageButton.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final UserInfoContainerView containerView;

  @NonNull
  public final UserInfoNestedScrollView contentScrollView;

  /**
   * The pager is found like any other child. bind sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatTextView fansCountTextView;

  /**
   * headerContentContainerView, headerView, statusBarBg and titleBar are all typed as
   * ConstraintLayout, so each of these ids must sit on a ConstraintLayout or a subclass of it. Any
   * other type fails with ClassCastException during the lookup.
   */
  @NonNull
  public final ConstraintLayout headerContentContainerView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatTextView holdCountTextView;

  @NonNull
  public final ImageButton messageButton;

  @NonNull
  public final ConstraintLayout statusBarBg;

  @NonNull
  public final ImageButton titleBackButton;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageButton titleMessageButton;

  /**
   * FollowButton, UserInfoContainerView, UserInfoNestedScrollView and UserInfoTabbar are custom
   * view classes, so the layout must declare their ids on those exact classes or subclasses of
   * them.
   */
  @NonNull
  public final FollowButton userFollowButton;

  @NonNull
  public final AppCompatImageView userIconImageView;

  @NonNull
  public final AppCompatTextView userIdTextView;

  @NonNull
  public final UserInfoTabbar userInfoTabbar;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatTextView visitorCountTextView;

  /**
   * Private and called only from bind after every lookup succeeds. It stores the references
   * without further checks.
   */
  private MainUserInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull UserInfoContainerView containerView,
      @NonNull UserInfoNestedScrollView contentScrollView, @NonNull ViewPager2 contentViewPager,
      @NonNull AppCompatImageView coverImageView, @NonNull AppCompatTextView fansCountTextView,
      @NonNull ConstraintLayout headerContentContainerView, @NonNull ConstraintLayout headerView,
      @NonNull AppCompatTextView holdCountTextView, @NonNull ImageButton messageButton,
      @NonNull ConstraintLayout statusBarBg, @NonNull ImageButton titleBackButton,
      @NonNull ConstraintLayout titleBar, @NonNull ImageButton titleMessageButton,
      @NonNull FollowButton userFollowButton, @NonNull AppCompatImageView userIconImageView,
      @NonNull AppCompatTextView userIdTextView, @NonNull UserInfoTabbar userInfoTabbar,
      @NonNull AppCompatTextView userNameTextView, @NonNull AppCompatTextView visitorCountTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.containerView = containerView;
    this.contentScrollView = contentScrollView;
    this.contentViewPager = contentViewPager;
    this.coverImageView = coverImageView;
    this.fansCountTextView = fansCountTextView;
    this.headerContentContainerView = headerContentContainerView;
    this.headerView = headerView;
    this.holdCountTextView = holdCountTextView;
    this.messageButton = messageButton;
    this.statusBarBg = statusBarBg;
    this.titleBackButton = titleBackButton;
    this.titleBar = titleBar;
    this.titleMessageButton = titleMessageButton;
    this.userFollowButton = userFollowButton;
    this.userIconImageView = userIconImageView;
    this.userIdTextView = userIdTextView;
    this.userInfoTabbar = userInfoTabbar;
    this.userNameTextView = userNameTextView;
    this.visitorCountTextView = visitorCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from the
    // parent. Attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.main_user_info_fragment, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserInfoFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    // Example of the order rule: if only user_follow_button and visitor_count_text_view are
    // missing, fourteen checks pass. The fifteenth breaks with id set to R.id.user_follow_button,
    // and visitor_count_text_view is never examined.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container_view;
      UserInfoContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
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

      id = R.id.fans_count_text_view;
      AppCompatTextView fansCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTextView == null) {
        break missingId;
      }

      id = R.id.header_content_container_view;
      // Each lookup searches the whole tree under the root, not just its direct children, so views
      // nested inside headerView or titleBar are found the same way.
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

      id = R.id.status_bar_bg;
      ConstraintLayout statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.title_back_button;
      ImageButton titleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (titleBackButton == null) {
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

      id = R.id.user_follow_button;
      FollowButton userFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (userFollowButton == null) {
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

      id = R.id.user_info_tabbar;
      UserInfoTabbar userInfoTabbar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTabbar == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.visitor_count_text_view;
      AppCompatTextView visitorCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountTextView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. Arguments must follow the constructor's
      // parameter order. Neighbours of the same type, such as fansCountTextView and
      // holdCountTextView, would compile even if swapped.
      return new MainUserInfoFragmentBinding((ConstraintLayout) rootView, backButton, containerView,
          contentScrollView, contentViewPager, coverImageView, fansCountTextView,
          headerContentContainerView, headerView, holdCountTextView, messageButton, statusBarBg,
          titleBackButton, titleBar, titleMessageButton, userFollowButton, userIconImageView,
          userIdTextView, userInfoTabbar, userNameTextView, visitorCountTextView);
    }
    // The name has the form package:type/entry, so a missing title bar gives a message ending in
    // id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
