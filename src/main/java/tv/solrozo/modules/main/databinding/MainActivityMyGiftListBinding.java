/*
 * Binds main_activity_my_gift_list, a ConstraintLayout screen with a title bar and back button, a
 * sender avatar and name, a diamond icon next to a total text, and a pull-to-refresh list. Callers
 * get an instance from inflate or bind. bind checks eight children by ID in alphabetical field
 * order and throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tv.solrozo.modules.main.R;

/** 礼物列表 */
public final class MainActivityMyGiftListBinding implements ViewBinding {
  /**
   * The same ConstraintLayout instance that main holds; the binding keeps no other state.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** 头像 */
  @NonNull
  public final ShapeableImageView ivAvatar;

  /** 返回 */
  @NonNull
  public final ImageView ivBack;

  /** 钻石 */
  @NonNull
  public final ImageView ivDiamond;

  /** 主干内容 */
  @NonNull
  public final ConstraintLayout main;

  /** 刷新控件 */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** 列表 */
  @NonNull
  public final RecyclerView rvWorkList;

  /** 标题栏 */
  @NonNull
  public final RelativeLayout titleLayout;

  /** 赠送者名称 */
  @NonNull
  public final TextView tvSenderName;

  /** 总计 */
  @NonNull
  public final TextView tvTotal;

  /**
   * All ten references are fixed at construction. The fields are final and public, so callers read
   * the views directly.
   */
  private MainActivityMyGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivDiamond, @NonNull ConstraintLayout main,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvWorkList,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvSenderName,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivDiamond = ivDiamond;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvWorkList = rvWorkList;
    this.titleLayout = titleLayout;
    this.tvSenderName = tvSenderName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMyGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view tree with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attaching is left to addView below, so bind receives
    // the inflated root either way and not the parent.
    View root = inflater.inflate(R.layout.main_activity_my_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyGiftListBinding bind(@NonNull View rootView) {
    // id is assigned before each findChildViewById call, so a break leaves it pointing at the
    // child just found missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDiamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      // main aliases the root, so it is taken by a cast and never counted among the missing IDs.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // main and the root argument are the same object, cast twice.
      return new MainActivityMyGiftListBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          ivDiamond, main, refreshLayout, rvWorkList, titleLayout, tvSenderName, tvTotal);
    }
    // Example: a layout without ivDiamond passes ivAvatar and ivBack, breaks at ivDiamond, and the
    // message names that resource; the five children after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
