/*
 * Holds typed references to the views of the main_user_single_work_fragment layout, so callers
 * reach them without their own id lookups. Both inflate overloads end in bind. bind finds each
 * required child by id, stops at the first one that is absent and throws with that id's resource
 * name; otherwise it passes every view to the private constructor. Because the constructor is
 * reached only through bind, every field is set once and is non-null for the life of the binding.
 * getRoot hands back the ConstraintLayout that bind was given.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import tv.solrozo.components.ui.video.player.ProgressBar;
import tv.solrozo.libraries.ui.view.BarProgressLoadingView;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainUserSingleWorkFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout btnDiamond;

  @NonNull
  public final LinearLayout btnVote;

  @NonNull
  public final Container commentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SVGAImageView giftSvgaView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it lists in the layout,
   * so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupRankDiamond;

  @NonNull
  public final Group groupRankFlower;

  @NonNull
  public final Group groupRankLike;

  @NonNull
  public final Group groupVote;

  @NonNull
  public final ImageView ivBgDiamond;

  @NonNull
  public final ImageView ivBgFlower;

  @NonNull
  public final ImageView ivBgLike;

  @NonNull
  public final TextView labelDiamond;

  @NonNull
  public final TextView labelFlower;

  @NonNull
  public final TextView labelLike;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvGiftShow;

  @NonNull
  public final TextView tvRankDiamond;

  @NonNull
  public final TextView tvRankFlower;

  @NonNull
  public final TextView tvRankLike;

  @NonNull
  public final TextView tvVoteCount;

  @NonNull
  public final BarProgressLoadingView vipRecoverBarLoadingView;

  @NonNull
  public final Container vipRecoverContainer;

  /**
   * Private, so instances come only from bind; it stores each argument as given and does no checks
   * of its own, relying on bind to have rejected any missing view.
   */
  private MainUserSingleWorkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout btnDiamond, @NonNull LinearLayout btnVote,
      @NonNull Container commentContainer, @NonNull FragmentContainerView fragmentContainer,
      @NonNull SVGAImageView giftSvgaView, @NonNull Group groupRankDiamond,
      @NonNull Group groupRankFlower, @NonNull Group groupRankLike, @NonNull Group groupVote,
      @NonNull ImageView ivBgDiamond, @NonNull ImageView ivBgFlower, @NonNull ImageView ivBgLike,
      @NonNull TextView labelDiamond, @NonNull TextView labelFlower, @NonNull TextView labelLike,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDiamondCount,
      @NonNull TextView tvGiftShow, @NonNull TextView tvRankDiamond,
      @NonNull TextView tvRankFlower, @NonNull TextView tvRankLike, @NonNull TextView tvVoteCount,
      @NonNull BarProgressLoadingView vipRecoverBarLoadingView,
      @NonNull Container vipRecoverContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomLayout = bottomLayout;
    this.btnDiamond = btnDiamond;
    this.btnVote = btnVote;
    this.commentContainer = commentContainer;
    this.fragmentContainer = fragmentContainer;
    this.giftSvgaView = giftSvgaView;
    this.groupRankDiamond = groupRankDiamond;
    this.groupRankFlower = groupRankFlower;
    this.groupRankLike = groupRankLike;
    this.groupVote = groupVote;
    this.ivBgDiamond = ivBgDiamond;
    this.ivBgFlower = ivBgFlower;
    this.ivBgLike = ivBgLike;
    this.labelDiamond = labelDiamond;
    this.labelFlower = labelFlower;
    this.labelLike = labelLike;
    this.progressBar = progressBar;
    this.tvDiamondCount = tvDiamondCount;
    this.tvGiftShow = tvGiftShow;
    this.tvRankDiamond = tvRankDiamond;
    this.tvRankFlower = tvRankFlower;
    this.tvRankLike = tvRankLike;
    this.tvVoteCount = tvVoteCount;
    this.vipRecoverBarLoadingView = vipRecoverBarLoadingView;
    this.vipRecoverContainer = vipRecoverContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are generated for the root from a container, and nothing is
   * attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static MainUserSingleWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserSingleWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that attaching is done below and bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.main_user_single_work_fragment, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserSingleWorkFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on a break id still holds the view that was not
    // found. The checks run in a fixed order: with both btnVote and tvVoteCount absent, the
    // message names btnVote.
    missingId: {
      id = R.id.bottom_button;
      // findChildViewById returns null when no view under rootView has the id. Its result type is
      // inferred from the local variable, so a view of another class with this id fails here with
      // ClassCastException, not with the missing-view error.
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnDiamond;
      LinearLayout btnDiamond = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamond == null) {
        break missingId;
      }

      id = R.id.btnVote;
      LinearLayout btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.comment_container;
      Container commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.giftSvgaView;
      SVGAImageView giftSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (giftSvgaView == null) {
        break missingId;
      }

      id = R.id.groupRankDiamond;
      Group groupRankDiamond = ViewBindings.findChildViewById(rootView, id);
      if (groupRankDiamond == null) {
        break missingId;
      }

      id = R.id.groupRankFlower;
      Group groupRankFlower = ViewBindings.findChildViewById(rootView, id);
      if (groupRankFlower == null) {
        break missingId;
      }

      id = R.id.groupRankLike;
      Group groupRankLike = ViewBindings.findChildViewById(rootView, id);
      if (groupRankLike == null) {
        break missingId;
      }

      id = R.id.groupVote;
      Group groupVote = ViewBindings.findChildViewById(rootView, id);
      if (groupVote == null) {
        break missingId;
      }

      id = R.id.ivBgDiamond;
      ImageView ivBgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDiamond == null) {
        break missingId;
      }

      id = R.id.ivBgFlower;
      ImageView ivBgFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFlower == null) {
        break missingId;
      }

      id = R.id.ivBgLike;
      ImageView ivBgLike = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLike == null) {
        break missingId;
      }

      id = R.id.labelDiamond;
      TextView labelDiamond = ViewBindings.findChildViewById(rootView, id);
      if (labelDiamond == null) {
        break missingId;
      }

      id = R.id.labelFlower;
      TextView labelFlower = ViewBindings.findChildViewById(rootView, id);
      if (labelFlower == null) {
        break missingId;
      }

      id = R.id.labelLike;
      TextView labelLike = ViewBindings.findChildViewById(rootView, id);
      if (labelLike == null) {
        break missingId;
      }

      // This is the ProgressBar imported from the project's components package, not
      // android.widget.ProgressBar, so a layout using the platform widget with this id fails the
      // cast.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDiamondCount;
      TextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.tvGiftShow;
      TextView tvGiftShow = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftShow == null) {
        break missingId;
      }

      id = R.id.tvRankDiamond;
      TextView tvRankDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDiamond == null) {
        break missingId;
      }

      id = R.id.tvRankFlower;
      TextView tvRankFlower = ViewBindings.findChildViewById(rootView, id);
      if (tvRankFlower == null) {
        break missingId;
      }

      id = R.id.tvRankLike;
      TextView tvRankLike = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLike == null) {
        break missingId;
      }

      id = R.id.tvVoteCount;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      id = R.id.vip_recover_bar_loading_view;
      BarProgressLoadingView vipRecoverBarLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (vipRecoverBarLoadingView == null) {
        break missingId;
      }

      // Last of the 26 required lookups; reaching the return below means all of them found a view.
      id = R.id.vip_recover_container;
      Container vipRecoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipRecoverContainer == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here. Argument order must match the constructor's parameters:
      // several neighbours share a type, such as the TextViews, and a swap would still compile.
      return new MainUserSingleWorkFragmentBinding((ConstraintLayout) rootView, bottomButton,
          bottomLayout, btnDiamond, btnVote, commentContainer, fragmentContainer, giftSvgaView,
          groupRankDiamond, groupRankFlower, groupRankLike, groupVote, ivBgDiamond, ivBgFlower,
          ivBgLike, labelDiamond, labelFlower, labelLike, progressBar, tvDiamondCount, tvGiftShow,
          tvRankDiamond, tvRankFlower, tvRankLike, tvVoteCount, vipRecoverBarLoadingView,
          vipRecoverContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message ends in something like id/bottom_button rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
