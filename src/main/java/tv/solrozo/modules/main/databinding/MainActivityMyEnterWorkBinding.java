/*
 * Binds the main_activity_my_enter_work layout: a ConstraintLayout root with a title bar, a back
 * button and a pull-to-refresh wrapper around the work RecyclerView. inflate always delegates to
 * bind, which resolves each child by ID in field order and throws on the first one it cannot find.
 * The root is also exposed as main, so getRoot and main return the same ConstraintLayout.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tv.solrozo.modules.main.R;

/** 我报名的作品 */
public final class MainActivityMyEnterWorkBinding implements ViewBinding {
  /**
   * Same object as main; it is stored separately so that getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** 返回 */
  @NonNull
  public final ImageView ivBack;

  /** 主干内容 */
  @NonNull
  public final ConstraintLayout main;

  /** 刷新控件 */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** 作品列表 */
  @NonNull
  public final RecyclerView rvWorkList;

  /** 标题栏 */
  @NonNull
  public final RelativeLayout titleLayout;

  private MainActivityMyEnterWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvWorkList,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvWorkList = rvWorkList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMyEnterWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyEnterWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attach stays false, so the addView below is
    // the only attach step and runs at most once.
    View root = inflater.inflate(R.layout.main_activity_my_enter_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyEnterWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup here: main is the root view itself, so it cannot be missing and id is left
      // unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups run in field order, so when several children are absent the error names the first
      // one, here refreshLayout ahead of rvWorkList.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvWorkList;
      RecyclerView rvWorkList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new MainActivityMyEnterWorkBinding((ConstraintLayout) rootView, ivBack, main,
          refreshLayout, rvWorkList, titleLayout);
    }
    // Reached only through a break, with id holding the absent child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
