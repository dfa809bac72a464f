/*
 * Gives typed, non-null references to the twelve child views of the main_activity_post_detail
 * layout, whose root is a LinearLayout. The inflate overloads build the tree and delegate to bind.
 * bind looks up every child by id, throws on the first absent one, and otherwise passes them all
 * to the private constructor. Nothing is looked up again after construction, so the fields reflect
 * the tree given to bind.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tv.solrozo.modules.main.R;

public final class MainActivityPostDetailBinding implements ViewBinding {
  /**
   * No public field aliases the root, so getRoot is the only way to reach the LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Declared as AppCompatImageView, so the view with id ivBack must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubProgress;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so instances come only from bind. The argument order must match bind's return
   * statement, and several arguments share the TextView type, so a swap would still compile and
   * wire the wrong view.
   */
  private MainActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivPlatform, @NonNull ProgressBar pbProgress,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPost,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAccountId,
      @NonNull TextView tvCancel, @NonNull TextView tvProgress, @NonNull TextView tvSubProgress,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPlatform = ivPlatform;
    this.pbProgress = pbProgress;
    this.refreshLayout = refreshLayout;
    this.rvPost = rvPost;
    this.titleLayout = titleLayout;
    this.tvAccountId = tvAccountId;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvSubProgress = tvSubProgress;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no layout params and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens separately
    // below, which is why attachToRoot is false.
    View root = inflater.inflate(R.layout.main_activity_post_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPostDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Every break out of this labeled block skips the return and lands on the throw, carrying the
    // id of the view just looked up.
    missingId: {
      // Lookups run in alphabetical order of field name, which decides which id is reported when
      // several views are missing. With both rvPost and tvUserName absent, the message names
      // rvPost.
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlatform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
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

      id = R.id.tvAccountId;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSubProgress;
      TextView tvSubProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSubProgress == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twelve children are found. A root of the
      // wrong type therefore surfaces as ClassCastException, and only when no child is missing.
      return new MainActivityPostDetailBinding((LinearLayout) rootView, ivAvatar, ivBack,
          ivPlatform, pbProgress, refreshLayout, rvPost, titleLayout, tvAccountId, tvCancel,
          tvProgress, tvSubProgress, tvUserName);
    }
    // Converts the numeric id into its package:type/entry name, so the message ends in something
    // like id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resolved name appended. For a missing tvProgress,
    // the message ends in id/tvProgress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
