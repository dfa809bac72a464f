/*
 * Gives typed, non-null references to the 23 child views of the main_activity_video layout, plus
 * the ConstraintLayout root, which is exposed both by getRoot and as main. The inflate overloads
 * build the tree and delegate to bind. bind looks up each child by id in field-name order, throws
 * NullPointerException naming the first one absent, and otherwise passes every view to the private
 * constructor. The children include views from ConstraintLayout, the fragment library and the SVGA
 * player library, so the layout and these declared types must agree. A view whose class differs
 * from its field type fails with ClassCastException in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import tv.solrozo.modules.main.R;

public final class MainActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDiamond;

  @NonNull
  public final LinearLayout btnVote;

  /**
   * Bound to the id fragment_container, not fragmentContainer, so a missing view is reported under
   * that snake_case name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Must be an SVGAImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView giftSvgaView;

  /**
   * A ConstraintLayout Group helper. The binding only holds it; the views it covers are set in the
   * layout itself.
   */
  @NonNull
  public final Group groupRankDiamond;

  @NonNull
  public final Group groupRankFlower;

  @NonNull
  public final Group groupRankLike;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgDiamond;

  @NonNull
  public final ImageView ivBgFlower;

  @NonNull
  public final ImageView ivBgLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView labelDiamond;

  @NonNull
  public final TextView labelFlower;

  @NonNull
  public final TextView labelLike;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout titleLayout;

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
   * Private so instances come only from bind. The argument order must match bind's return
   * statement, and many arguments share the TextView or ImageView type, so a swapped pair would
   * compile and wire the wrong view.
   */
  private MainActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDiamond, @NonNull LinearLayout btnVote,
      @NonNull FragmentContainerView fragmentContainer, @NonNull SVGAImageView giftSvgaView,
      @NonNull Group groupRankDiamond, @NonNull Group groupRankFlower, @NonNull Group groupRankLike,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgDiamond, @NonNull ImageView ivBgFlower,
      @NonNull ImageView ivBgLike, @NonNull ImageView ivMore, @NonNull TextView labelDiamond,
      @NonNull TextView labelFlower, @NonNull TextView labelLike, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvDiamondCount,
      @NonNull TextView tvGiftShow, @NonNull TextView tvRankDiamond,
      @NonNull TextView tvRankFlower, @NonNull TextView tvRankLike, @NonNull TextView tvVoteCount) {
    this.rootView = rootView;
    this.btnDiamond = btnDiamond;
    this.btnVote = btnVote;
    this.fragmentContainer = fragmentContainer;
    this.giftSvgaView = giftSvgaView;
    this.groupRankDiamond = groupRankDiamond;
    this.groupRankFlower = groupRankFlower;
    this.groupRankLike = groupRankLike;
    this.ivBack = ivBack;
    this.ivBgDiamond = ivBgDiamond;
    this.ivBgFlower = ivBgFlower;
    this.ivBgLike = ivBgLike;
    this.ivMore = ivMore;
    this.labelDiamond = labelDiamond;
    this.labelFlower = labelFlower;
    this.labelLike = labelLike;
    this.main = main;
    this.titleLayout = titleLayout;
    this.tvDiamondCount = tvDiamondCount;
    this.tvGiftShow = tvGiftShow;
    this.tvRankDiamond = tvRankDiamond;
    this.tvRankFlower = tvRankFlower;
    this.tvRankLike = tvRankLike;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. attachToRoot is false because
    // attaching, when requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.main_activity_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break jumps past the return to the throw, and id still holds the id of the lookup that
    // returned null.
    missingId: {
      // The order of these lookups fixes which id is reported. With both btnVote and tvVoteCount
      // missing, the message names btnVote because it is checked first.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      // This cast sits between lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException only once btnDiamond through labelLike have all been found. An earlier
      // missing child produces the missing-view exception instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      // The root is cast again here for the rootView argument. This cast cannot fail, because the
      // same cast already succeeded above.
      return new MainActivityVideoBinding((ConstraintLayout) rootView, btnDiamond, btnVote,
          fragmentContainer, giftSvgaView, groupRankDiamond, groupRankFlower, groupRankLike, ivBack,
          ivBgDiamond, ivBgFlower, ivBgLike, ivMore, labelDiamond, labelFlower, labelLike, main,
          titleLayout, tvDiamondCount, tvGiftShow, tvRankDiamond, tvRankFlower, tvRankLike,
          tvVoteCount);
    }
    // getResourceName gives the package:type/entry form of the id. If giftSvgaView is absent, for
    // example, the message ends in id/giftSvgaView.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException with the resolved name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
