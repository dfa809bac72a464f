/*
 * Binds main_activity_my_enter_work_detail, a ConstraintLayout screen for one entered work. It has
 * a title bar with back and more buttons, a cover with a play button, activity name and state
 * text, an activity container, and a TabLayout above a ViewPager2. Both inflate paths end in bind,
 * which checks ten child IDs in a fixed order and throws naming the first missing one, so a
 * constructed binding has every field set. main is the root itself, not a looked-up child.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/** 我报名的作品详情 */
public final class MainActivityMyEnterWorkDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in main; both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** 活动容器 */
  @NonNull
  public final Container activityContainer;

  /** 返回 */
  @NonNull
  public final ImageView ivBack;

  /** 更多 */
  @NonNull
  public final ImageView ivMore;

  /** 播放按钮 */
  @NonNull
  public final ImageView ivPlay;

  /** 作品封面 */
  @NonNull
  public final ShapeableImageView ivWorkLogo;

  /** 主界面 */
  @NonNull
  public final ConstraintLayout main;

  /** 标签 */
  @NonNull
  public final TabLayout tabLayout;

  /** 标题栏 */
  @NonNull
  public final RelativeLayout titleLayout;

  /** 活动名称 */
  @NonNull
  public final TextView tvActivityName;

  /** 状态 */
  @NonNull
  public final TextView tvState;

  /** 主内容 */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; instances come only from bind, after all lookups have succeeded.
   */
  private MainActivityMyEnterWorkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container activityContainer, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivPlay, @NonNull ShapeableImageView ivWorkLogo,
      @NonNull ConstraintLayout main, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvActivityName,
      @NonNull TextView tvState, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivWorkLogo = ivWorkLogo;
    this.main = main;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvActivityName = tvActivityName;
    this.tvState = tvState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMyEnterWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to build params from
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyEnterWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; that is handled below. The parent is still passed so
    // its layout params apply.
    View root = inflater.inflate(R.layout.main_activity_my_enter_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyEnterWorkDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; after a break it names the child that was missing.
    int id;
    missingId: {
      id = R.id.activityContainer;
      // The lookup searches the root's descendants, so a child may sit inside nested layouts such
      // as the title bar.
      Container activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivWorkLogo;
      ShapeableImageView ivWorkLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLogo == null) {
        break missingId;
      }

      // No check is needed because main is the root cast directly; a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-ID error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new MainActivityMyEnterWorkDetailBinding((ConstraintLayout) rootView,
          activityContainer, ivBack, ivMore, ivPlay, ivWorkLogo, main, tabLayout, titleLayout,
          tvActivityName, tvState, viewPager);
    }
    // For example, if tabLayout is absent, the checks pass through ivWorkLogo, the message names
    // tabLayout's resource, and the three views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
