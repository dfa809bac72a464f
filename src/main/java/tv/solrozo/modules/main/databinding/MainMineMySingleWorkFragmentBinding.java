/*
 * Binds the views of the main_mine_my_single_work_fragment layout to typed final fields, so
 * callers reach them without their own findViewById calls. Either inflate overload turns the
 * layout resource into a view tree and hands its root to bind. bind looks up every exposed child
 * by its R.id and passes the results to the private constructor in one call. If any lookup comes
 * back null, bind throws instead of building a partial binding, so any binding that exists has
 * every field set. Each instance holds only these view references and the root that getRoot
 * returns.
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
import androidx.appcompat.widget.AppCompatTextView;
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

/**
 * Instances are made only through bind, because the constructor is private, and every field is
 * final, so a binding keeps the views it found when it was built.
 */
public final class MainMineMySingleWorkFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the same view bind received, cast to ConstraintLayout, kept
   * private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDiamond;

  @NonNull
  public final LinearLayout btnVote;

  /**
   * Button here is tv.solrozo.libraries.ui.view.Button from the imports, not
   * android.widget.Button, so its API is that class's; the same holds for every Button field
   * below.
   */
  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout editOperationContainer;

  /**
   * Host view for fragments in this layout; bind fails before construction if fragment_container
   * is absent, so this field is never null.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * SVGAImageView comes from the com.opensource.svgaplayer library, not from the Android
   * framework.
   */
  @NonNull
  public final SVGAImageView giftSvgaView;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to every view it
   * references in the layout XML, so the four Group fields show or hide sets of views together and
   * can override visibility set directly on a member view at the next layout pass.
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

  /**
   * ProgressBar is imported from tv.solrozo.components.ui.video.player and shadows
   * android.widget.ProgressBar in this file, so calls on this field go to that class, not the
   * framework widget.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button queueUpRecoverButton;

  /**
   * recoverStatusContainer and vipRecoverContainer share the Container type from
   * tv.solrozo.libraries.ui.view, so passing one where the other is meant compiles without
   * complaint.
   */
  @NonNull
  public final Container recoverStatusContainer;

  @NonNull
  public final Button recoverStatusDeleteButton;

  @NonNull
  public final AppCompatTextView recoverStatusDescLine1;

  @NonNull
  public final AppCompatTextView recoverStatusDescLine2;

  @NonNull
  public final AppCompatTextView recoverStatusDescLine3;

  @NonNull
  public final AppCompatTextView recoverStatusTitleLine1;

  @NonNull
  public final AppCompatTextView recoverStatusTitleLine2;

  @NonNull
  public final LinearLayout recoverStatusTitleLinearLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button speedUpRecoverButton;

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

  /**
   * BarProgressLoadingView is a view class from tv.solrozo.libraries.ui.view, not a framework
   * widget.
   */
  @NonNull
  public final BarProgressLoadingView vipRecoverBarLoadingView;

  @NonNull
  public final Button vipRecoverButton;

  @NonNull
  public final Container vipRecoverContainer;

  @NonNull
  public final LinearLayout vipRecoverContentContainer;

  @NonNull
  public final Button vipRecoverDeleteButton;

  /**
   * Parameters come in the same order as the fields and as the arguments bind passes; many share a
   * type (several Button, TextView and AppCompatTextView ones), so reordering either list still
   * compiles but wires the wrong view to a field.
   */
  private MainMineMySingleWorkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDiamond, @NonNull LinearLayout btnVote, @NonNull Button downloadButton,
      @NonNull Button editButton, @NonNull LinearLayout editOperationContainer,
      @NonNull FragmentContainerView fragmentContainer, @NonNull SVGAImageView giftSvgaView,
      @NonNull Group groupRankDiamond, @NonNull Group groupRankFlower, @NonNull Group groupRankLike,
      @NonNull Group groupVote, @NonNull ImageView ivBgDiamond, @NonNull ImageView ivBgFlower,
      @NonNull ImageView ivBgLike, @NonNull TextView labelDiamond, @NonNull TextView labelFlower,
      @NonNull TextView labelLike, @NonNull ProgressBar progressBar,
      @NonNull Button queueUpRecoverButton, @NonNull Container recoverStatusContainer,
      @NonNull Button recoverStatusDeleteButton, @NonNull AppCompatTextView recoverStatusDescLine1,
      @NonNull AppCompatTextView recoverStatusDescLine2,
      @NonNull AppCompatTextView recoverStatusDescLine3,
      @NonNull AppCompatTextView recoverStatusTitleLine1,
      @NonNull AppCompatTextView recoverStatusTitleLine2,
      @NonNull LinearLayout recoverStatusTitleLinearLayout, @NonNull Button shareButton,
      @NonNull Button speedUpRecoverButton, @NonNull TextView tvDiamondCount,
      @NonNull TextView tvGiftShow, @NonNull TextView tvRankDiamond, @NonNull TextView tvRankFlower,
      @NonNull TextView tvRankLike, @NonNull TextView tvVoteCount,
      @NonNull BarProgressLoadingView vipRecoverBarLoadingView, @NonNull Button vipRecoverButton,
      @NonNull Container vipRecoverContainer, @NonNull LinearLayout vipRecoverContentContainer,
      @NonNull Button vipRecoverDeleteButton) {
    // Assignments store the references as given with no null checks here, because bind has already
    // rejected any missing view.
    this.rootView = rootView;
    this.btnDiamond = btnDiamond;
    this.btnVote = btnVote;
    this.downloadButton = downloadButton;
    this.editButton = editButton;
    this.editOperationContainer = editOperationContainer;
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
    this.queueUpRecoverButton = queueUpRecoverButton;
    this.recoverStatusContainer = recoverStatusContainer;
    this.recoverStatusDeleteButton = recoverStatusDeleteButton;
    this.recoverStatusDescLine1 = recoverStatusDescLine1;
    this.recoverStatusDescLine2 = recoverStatusDescLine2;
    this.recoverStatusDescLine3 = recoverStatusDescLine3;
    this.recoverStatusTitleLine1 = recoverStatusTitleLine1;
    this.recoverStatusTitleLine2 = recoverStatusTitleLine2;
    this.recoverStatusTitleLinearLayout = recoverStatusTitleLinearLayout;
    this.shareButton = shareButton;
    this.speedUpRecoverButton = speedUpRecoverButton;
    this.tvDiamondCount = tvDiamondCount;
    this.tvGiftShow = tvGiftShow;
    this.tvRankDiamond = tvRankDiamond;
    this.tvRankFlower = tvRankFlower;
    this.tvRankLike = tvRankLike;
    this.tvVoteCount = tvVoteCount;
    this.vipRecoverBarLoadingView = vipRecoverBarLoadingView;
    this.vipRecoverButton = vipRecoverButton;
    this.vipRecoverContainer = vipRecoverContainer;
    this.vipRecoverContentContainer = vipRecoverContentContainer;
    this.vipRecoverDeleteButton = vipRecoverDeleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, the one bind was given, typed as ConstraintLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static MainMineMySingleWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so layout_width,
    // layout_height and similar attributes on the layout's root are not applied until a parent
    // adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMySingleWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater builds the root's layout params from it, but attaching is
    // always declined here and done below as a separate step.
    View root = inflater.inflate(R.layout.main_mine_my_single_work_fragment, parent, false);
    // attachToParent true requires a non-null parent: with null, parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing a required view throws
    // even after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView and builds the binding, or throws naming the first
   * id it could not find; rootView may come from inflate or from elsewhere, as long as it is a
   * ConstraintLayout holding all the listed ids.
   */
  @NonNull
  public static MainMineMySingleWorkFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The labeled block is left only by the return at its end or by a break; every break skips
    // that return and lands on the error path below, with id still holding the failed lookup's id.
    missingId: {
      // Lookups run in this fixed order, which decides the reported id: if btnVote and
      // share_button were both absent, id would be R.id.btnVote at the break and share_button
      // would never be looked up.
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

      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_operation_container;
      LinearLayout editOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (editOperationContainer == null) {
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

      id = R.id.progress_bar;
      // The generic result is cast to this file's ProgressBar at the assignment, so a progress_bar
      // view of another class throws ClassCastException here rather than taking the missing-view
      // path; the same holds for every lookup.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.queue_up_recover_button;
      Button queueUpRecoverButton = ViewBindings.findChildViewById(rootView, id);
      if (queueUpRecoverButton == null) {
        break missingId;
      }

      id = R.id.recover_status_container;
      Container recoverStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (recoverStatusContainer == null) {
        break missingId;
      }

      id = R.id.recover_status_delete_button;
      Button recoverStatusDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverStatusDeleteButton == null) {
        break missingId;
      }

      id = R.id.recover_status_desc_line1;
      AppCompatTextView recoverStatusDescLine1 = ViewBindings.findChildViewById(rootView, id);
      if (recoverStatusDescLine1 == null) {
        break missingId;
      }

      id = R.id.recover_status_desc_line2;
      AppCompatTextView recoverStatusDescLine2 = ViewBindings.findChildViewById(rootView, id);
      if (recoverStatusDescLine2 == null) {
        break missingId;
      }

      id = R.id.recover_status_desc_line3;
      AppCompatTextView recoverStatusDescLine3 = ViewBindings.findChildViewById(rootView, id);
      if (recoverStatusDescLine3 == null) {
        break missingId;
      }

      id = R.id.recover_status_title_line1;
      AppCompatTextView recoverStatusTitleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (recoverStatusTitleLine1 == null) {
        break missingId;
      }

      id = R.id.recover_status_title_line2;
      AppCompatTextView recoverStatusTitleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (recoverStatusTitleLine2 == null) {
        break missingId;
      }

      id = R.id.recover_status_title_linear_layout;
      LinearLayout recoverStatusTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoverStatusTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.speed_up_recover_button;
      Button speedUpRecoverButton = ViewBindings.findChildViewById(rootView, id);
      if (speedUpRecoverButton == null) {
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

      id = R.id.vip_recover_button;
      Button vipRecoverButton = ViewBindings.findChildViewById(rootView, id);
      if (vipRecoverButton == null) {
        break missingId;
      }

      id = R.id.vip_recover_container;
      Container vipRecoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipRecoverContainer == null) {
        break missingId;
      }

      id = R.id.vip_recover_content_container;
      LinearLayout vipRecoverContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipRecoverContentContainer == null) {
        break missingId;
      }

      id = R.id.vip_recover_delete_button;
      Button vipRecoverDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (vipRecoverDeleteButton == null) {
        break missingId;
      }

      // All lookups have succeeded by now; the cast to ConstraintLayout comes last, so a root of
      // another class passes every lookup and then fails with ClassCastException instead of the
      // missing-view message.
      return new MainMineMySingleWorkFragmentBinding((ConstraintLayout) rootView, btnDiamond,
          btnVote, downloadButton, editButton, editOperationContainer, fragmentContainer,
          giftSvgaView, groupRankDiamond, groupRankFlower, groupRankLike, groupVote, ivBgDiamond,
          ivBgFlower, ivBgLike, labelDiamond, labelFlower, labelLike, progressBar,
          queueUpRecoverButton, recoverStatusContainer, recoverStatusDeleteButton,
          recoverStatusDescLine1, recoverStatusDescLine2, recoverStatusDescLine3,
          recoverStatusTitleLine1, recoverStatusTitleLine2, recoverStatusTitleLinearLayout,
          shareButton, speedUpRecoverButton, tvDiamondCount, tvGiftShow, tvRankDiamond, tvRankFlower,
          tvRankLike, tvVoteCount, vipRecoverBarLoadingView, vipRecoverButton, vipRecoverContainer,
          vipRecoverContentContainer, vipRecoverDeleteButton);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name, so
    // a missing share_button gives a message ending in ":id/share_button".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
