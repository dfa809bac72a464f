/*
 * Binds main_activity_my_post, whose root is a LinearLayout holding a title bar with a back icon,
 * a pull-to-refresh list of posts, and a post button of the project's own Button type, not
 * android.widget.Button. Every instance is created through bind, which looks up the five children
 * by ID and throws naming the first one missing. This binding has no main alias for the root.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

/** 我的投稿 */
public final class MainActivityMyPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** 发布 */
  @NonNull
  public final Button btnPost;

  /** 返回 */
  @NonNull
  public final AppCompatImageView ivBack;

  /** 刷新控件 */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** 投稿列表 */
  @NonNull
  public final RecyclerView rvPost;

  /** 标题栏 */
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private MainActivityMyPostBinding(@NonNull LinearLayout rootView, @NonNull Button btnPost,
      @NonNull AppCompatImageView ivBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPost, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvPost = rvPost;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the returned root is not attached and its layout_ attributes get no
    // parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, so bind always receives the new root itself and
    // not the parent.
    View root = inflater.inflate(R.layout.main_activity_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPost;
      // The view with this ID must be the project Button or a subclass for this assignment to
      // succeed.
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvPost;
      RecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new MainActivityMyPostBinding((LinearLayout) rootView, btnPost, ivBack, refreshLayout,
          rvPost, titleLayout);
    }
    // Example: if rvPost is absent, btnPost, ivBack and refreshLayout pass, the break leaves id at
    // rvPost, and titleLayout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
