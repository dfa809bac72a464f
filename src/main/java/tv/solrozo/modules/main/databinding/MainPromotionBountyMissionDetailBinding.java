/*
 * Holds typed references to the views with ids on the bounty mission detail screen, whose root is
 * a LinearLayout. inflate creates R.layout.main_promotion_bounty_mission_detail without attaching
 * it, adds it to the parent when asked, and hands the root to bind. bind looks up twenty-nine
 * child ids in a fixed order and builds the binding only when all of them are found. The first id
 * not found stops the search and is named in a NullPointerException.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainPromotionBountyMissionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Container accountLayout;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnCopyComment;

  @NonNull
  public final Button btnCopyName;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Container commentContainer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivErrorVideo;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNormalVideo;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView labStepOne;

  @NonNull
  public final TextView labStepThree;

  @NonNull
  public final TextView labStepTwo;

  @NonNull
  public final TextView labelComment;

  @NonNull
  public final TextView labelFollow;

  @NonNull
  public final TextView labelLike;

  @NonNull
  public final TextView labelPlay;

  @NonNull
  public final TextView labelStepTwoTip;

  /**
   * A ConstraintLayout found by id among the root's descendants; it is a different view from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup returned
   * non-null; each public field therefore refers to a view that was found.
   */
  private MainPromotionBountyMissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Container accountLayout, @NonNull Button btnComplete,
      @NonNull Button btnCopyComment, @NonNull Button btnCopyName, @NonNull Button btnOpen,
      @NonNull Container commentContainer, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivComment,
      @NonNull ImageView ivErrorVideo, @NonNull ImageView ivFollow, @NonNull ImageView ivLike,
      @NonNull ImageView ivNormalVideo, @NonNull ImageView ivPlatform, @NonNull ImageView ivPlay,
      @NonNull TextView labStepOne, @NonNull TextView labStepThree, @NonNull TextView labStepTwo,
      @NonNull TextView labelComment, @NonNull TextView labelFollow, @NonNull TextView labelLike,
      @NonNull TextView labelPlay, @NonNull TextView labelStepTwoTip,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAccountId,
      @NonNull TextView tvComment, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnComplete = btnComplete;
    this.btnCopyComment = btnCopyComment;
    this.btnCopyName = btnCopyName;
    this.btnOpen = btnOpen;
    this.commentContainer = commentContainer;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivErrorVideo = ivErrorVideo;
    this.ivFollow = ivFollow;
    this.ivLike = ivLike;
    this.ivNormalVideo = ivNormalVideo;
    this.ivPlatform = ivPlatform;
    this.ivPlay = ivPlay;
    this.labStepOne = labStepOne;
    this.labStepThree = labStepThree;
    this.labStepTwo = labStepTwo;
    this.labelComment = labelComment;
    this.labelFollow = labelFollow;
    this.labelLike = labelLike;
    this.labelPlay = labelPlay;
    this.labelStepTwoTip = labelStepTwoTip;
    this.main = main;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tvAccountId = tvAccountId;
    this.tvComment = tvComment;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPromotionBountyMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved, and the view stays
    // unattached until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromotionBountyMissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own LinearLayout; with true, the
    // inflater would return the parent, and the cast in bind would not get the layout root.
    View root = inflater.inflate(R.layout.main_promotion_bounty_mission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPromotionBountyMissionDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for use in the exception message.
    int id;
    // Each lookup breaks out of missingId on the first null. For example, if btnComplete is
    // absent, id is left at R.id.btnComplete, the remaining lookups are skipped, and control falls
    // through to the exception after the block.
    missingId: {
      id = R.id.accountLayout;
      // findChildViewById searches the root's descendants, and assigning the result to the
      // declared type casts it; a view with a matching id but an incompatible class therefore
      // throws ClassCastException, not the missing-id error.
      Container accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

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

      id = R.id.btnCopyName;
      Button btnCopyName = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyName == null) {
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

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivErrorVideo;
      ImageView ivErrorVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorVideo == null) {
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

      id = R.id.ivNormalVideo;
      ImageView ivNormalVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalVideo == null) {
        break missingId;
      }

      id = R.id.ivPlatform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.labStepOne;
      TextView labStepOne = ViewBindings.findChildViewById(rootView, id);
      if (labStepOne == null) {
        break missingId;
      }

      id = R.id.labStepThree;
      TextView labStepThree = ViewBindings.findChildViewById(rootView, id);
      if (labStepThree == null) {
        break missingId;
      }

      id = R.id.labStepTwo;
      TextView labStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (labStepTwo == null) {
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

      id = R.id.labelStepTwoTip;
      TextView labelStepTwoTip = ViewBindings.findChildViewById(rootView, id);
      if (labelStepTwoTip == null) {
        break missingId;
      }

      // The id main is looked up like every other child; it is not the root view itself.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; the root is cast to LinearLayout here,
      // so a root of any other type throws ClassCastException.
      return new MainPromotionBountyMissionDetailBinding((LinearLayout) rootView, accountLayout,
          btnComplete, btnCopyComment, btnCopyName, btnOpen, commentContainer, ivAvatar, ivBack,
          ivComment, ivErrorVideo, ivFollow, ivLike, ivNormalVideo, ivPlatform, ivPlay, labStepOne,
          labStepThree, labStepTwo, labelComment, labelFollow, labelLike, labelPlay,
          labelStepTwoTip, main, scrollView, titleLayout, tvAccountId, tvComment, tvUserName);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced; it reports a layout
    // that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
