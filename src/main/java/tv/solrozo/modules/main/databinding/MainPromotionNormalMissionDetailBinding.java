/*
 * Holds typed references to the views of the main_promotion_normal_mission_detail layout, so
 * callers do not have to look each one up themselves. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every required view by id in a fixed order and passes them all
 * to the private constructor. The first view it cannot find stops the lookup with an exception
 * naming that id. Once built, the object only exposes its final fields and the root, and it keeps
 * no other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/**
 * A {@link ViewBinding} implementation for the {@code main_promotion_normal_mission_detail} layout
 * resource file, providing direct references to all its views annotated with an {@code android:id}.
 */
public final class MainPromotionNormalMissionDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot(). bind passes this same root object for the public main field as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnCopyComment;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Container commentContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView labelComment;

  @NonNull
  public final TextView labelFollow;

  @NonNull
  public final TextView labelLike;

  @NonNull
  public final TextView labelPlay;

  @NonNull
  public final TextView labelRule;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvComment;

  /**
   * Private, so every instance comes from bind, which has already null-checked every view. The
   * parameter order matches the order in which bind passes the views.
   */
  private MainPromotionNormalMissionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull Button btnCopyComment, @NonNull Button btnOpen,
      @NonNull Container commentContainer, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivComment, @NonNull ImageView ivCover, @NonNull ImageView ivFollow,
      @NonNull ImageView ivLike, @NonNull ImageView ivPlay, @NonNull TextView labelComment,
      @NonNull TextView labelFollow, @NonNull TextView labelLike, @NonNull TextView labelPlay,
      @NonNull TextView labelRule, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnCopyComment = btnCopyComment;
    this.btnOpen = btnOpen;
    this.commentContainer = commentContainer;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivFollow = ivFollow;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.labelComment = labelComment;
    this.labelFollow = labelFollow;
    this.labelLike = labelLike;
    this.labelPlay = labelPlay;
    this.labelRule = labelRule;
    this.main = main;
    this.titleLayout = titleLayout;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against,
   * and the view comes back detached for the caller to add.
   */
  @NonNull
  public static MainPromotionNormalMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromotionNormalMissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies the root's layout
    // parameters and addView below does the attaching. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.main_promotion_normal_mission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachToRoot was false, the inflater returned the layout's own root rather than the
    // parent, and that root is what bind searches.
    return bind(root);
  }

  @NonNull
  public static MainPromotionNormalMissionDetailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, and only a complete set
    // of views reaches the return inside it. For example, if both ivBack and tvComment were
    // absent, the message would name ivBack, because it is looked up first.
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnCopyComment;
      Button btnCopyComment = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyComment == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      Container commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.labelComment;
      TextView labelComment = ViewBindings.findChildViewById(rootView, id);
      if (labelComment == null) {
        break missingId;
      }

      id = R.id.labelFollow;
      TextView labelFollow = ViewBindings.findChildViewById(rootView, id);
      if (labelFollow == null) {
        break missingId;
      }

      id = R.id.labelLike;
      TextView labelLike = ViewBindings.findChildViewById(rootView, id);
      if (labelLike == null) {
        break missingId;
      }

      id = R.id.labelPlay;
      TextView labelPlay = ViewBindings.findChildViewById(rootView, id);
      if (labelPlay == null) {
        break missingId;
      }

      id = R.id.labelRule;
      TextView labelRule = ViewBindings.findChildViewById(rootView, id);
      if (labelRule == null) {
        break missingId;
      }

      // main is the root view itself rather than a child lookup, so it needs no null check. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and main refer to the
      // same object.
      return new MainPromotionNormalMissionDetailBinding((ConstraintLayout) rootView, btnComplete,
          btnCopyComment, btnOpen, commentContainer, ivBack, ivComment, ivCover, ivFollow, ivLike,
          ivPlay, labelComment, labelFollow, labelLike, labelPlay, labelRule, main, titleLayout,
          tvComment);
    }
    // Reached only after a break, when id still holds the id that was not found. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
