/*
 * Gives typed access to the views of one inflated layout. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree from R.layout.solrozo_create_share_fragment
 * and can add it to a parent. bind then looks up 40 child ids in a fixed sequence and builds the
 * instance only when every lookup succeeds. The first id that cannot be found stops the sequence
 * and is reported by resource name in a NullPointerException, and the finished instance holds
 * nothing but final references.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.libraries.ui.view.SwitchButton;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds typed references to the views of R.layout.solrozo_create_share_fragment: the root plus 40
 * children found by id. An instance exists only after bind has found every one of them, so no
 * field here is ever null and callers need no null checks.
 */
public final class SolrozoCreateShareFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root it receives to that
   * class; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An androidx Group is a ConstraintLayout helper, not a container: setting its visibility
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group adGroup;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Button here is the library type imported from tv.solrozo.libraries.ui.view, not
   * android.widget.Button; the same holds for fakeFaceButton and finishButton.
   */
  @NonNull
  public final Button coverButton;

  @NonNull
  public final ShapeableImageView coverImageView;

  /**
   * Container is the library view type from tv.solrozo.libraries.ui.view. bind's assignment checks
   * the found view against it, so changing that view to another class in the layout surfaces as a
   * ClassCastException in bind.
   */
  @NonNull
  public final Container descContainer;

  @NonNull
  public final AppCompatEditText descEditText;

  @NonNull
  public final Container descTextContainer;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final ConstraintButton douyinButton;

  @NonNull
  public final AppCompatImageView douyinIcon;

  @NonNull
  public final LinearLayout equallyContainer;

  @NonNull
  public final SwitchButton equallySwitchButton;

  @NonNull
  public final AppCompatTextView equallyTextView;

  @NonNull
  public final Button fakeFaceButton;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final FrameLayout imageAfter;

  @NonNull
  public final FrameLayout imageBefore;

  @NonNull
  public final ImageView imageCloseAd;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final ImageView imagefaceModel;

  @NonNull
  public final ConstraintButton kuaishouButton;

  @NonNull
  public final AppCompatImageView kuaishouIcon;

  @NonNull
  public final Container layoutFaceSample;

  @NonNull
  public final LinearLayout layoutFakeFace;

  @NonNull
  public final Container progressBackground;

  @NonNull
  public final Container progressBar;

  @NonNull
  public final Container progressContainer;

  @NonNull
  public final AppCompatTextView progressTextView;

  @NonNull
  public final LinearLayout secretContainer;

  @NonNull
  public final SwitchButton secretSwitchButton;

  @NonNull
  public final AppCompatTextView shareTitleTextView;

  @NonNull
  public final Container shareViewContainer;

  @NonNull
  public final ConstraintButton timelineButton;

  @NonNull
  public final AppCompatImageView timelineIcon;

  @NonNull
  public final NavigationBar topBar;

  /**
   * Plain TextView rather than AppCompatTextView, so a view of any TextView subclass under this id
   * binds without error.
   */
  @NonNull
  public final TextView tvFaceSwapTip;

  @NonNull
  public final FrameLayout vipAdFramelayout;

  @NonNull
  public final ConstraintButton wechatButton;

  @NonNull
  public final AppCompatImageView wechatIcon;

  @NonNull
  public final TextView solrozoTextview;

  /**
   * Only bind calls this, after every lookup has succeeded. Seven parameters are Container and
   * four are ConstraintButton, so swapping two of the same type would still compile and wire the
   * wrong view; the argument list in bind must keep this exact order.
   */
  private SolrozoCreateShareFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Group adGroup,
      @NonNull LinearLayout bottomContainer, @NonNull Button coverButton,
      @NonNull ShapeableImageView coverImageView, @NonNull Container descContainer,
      @NonNull AppCompatEditText descEditText, @NonNull Container descTextContainer,
      @NonNull AppCompatTextView descTextView, @NonNull ConstraintButton douyinButton,
      @NonNull AppCompatImageView douyinIcon, @NonNull LinearLayout equallyContainer,
      @NonNull SwitchButton equallySwitchButton, @NonNull AppCompatTextView equallyTextView,
      @NonNull Button fakeFaceButton, @NonNull Button finishButton, @NonNull FrameLayout imageAfter,
      @NonNull FrameLayout imageBefore, @NonNull ImageView imageCloseAd, @NonNull ImageView imageVoice,
      @NonNull ImageView imagefaceModel, @NonNull ConstraintButton kuaishouButton,
      @NonNull AppCompatImageView kuaishouIcon, @NonNull Container layoutFaceSample,
      @NonNull LinearLayout layoutFakeFace, @NonNull Container progressBackground,
      @NonNull Container progressBar, @NonNull Container progressContainer,
      @NonNull AppCompatTextView progressTextView, @NonNull LinearLayout secretContainer,
      @NonNull SwitchButton secretSwitchButton, @NonNull AppCompatTextView shareTitleTextView,
      @NonNull Container shareViewContainer, @NonNull ConstraintButton timelineButton,
      @NonNull AppCompatImageView timelineIcon, @NonNull NavigationBar topBar,
      @NonNull TextView tvFaceSwapTip, @NonNull FrameLayout vipAdFramelayout,
      @NonNull ConstraintButton wechatButton, @NonNull AppCompatImageView wechatIcon,
      @NonNull TextView solrozoTextview) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, not from this
    // constructor, since @NonNull is not enforced at run time.
    this.rootView = rootView;
    this.adGroup = adGroup;
    this.bottomContainer = bottomContainer;
    this.coverButton = coverButton;
    this.coverImageView = coverImageView;
    this.descContainer = descContainer;
    this.descEditText = descEditText;
    this.descTextContainer = descTextContainer;
    this.descTextView = descTextView;
    this.douyinButton = douyinButton;
    this.douyinIcon = douyinIcon;
    this.equallyContainer = equallyContainer;
    this.equallySwitchButton = equallySwitchButton;
    this.equallyTextView = equallyTextView;
    this.fakeFaceButton = fakeFaceButton;
    this.finishButton = finishButton;
    this.imageAfter = imageAfter;
    this.imageBefore = imageBefore;
    this.imageCloseAd = imageCloseAd;
    this.imageVoice = imageVoice;
    this.imagefaceModel = imagefaceModel;
    this.kuaishouButton = kuaishouButton;
    this.kuaishouIcon = kuaishouIcon;
    this.layoutFaceSample = layoutFaceSample;
    this.layoutFakeFace = layoutFakeFace;
    this.progressBackground = progressBackground;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressTextView = progressTextView;
    this.secretContainer = secretContainer;
    this.secretSwitchButton = secretSwitchButton;
    this.shareTitleTextView = shareTitleTextView;
    this.shareViewContainer = shareViewContainer;
    this.timelineButton = timelineButton;
    this.timelineIcon = timelineIcon;
    this.topBar = topBar;
    this.tvFaceSwapTip = tvFaceSwapTip;
    this.vipAdFramelayout = vipAdFramelayout;
    this.wechatButton = wechatButton;
    this.wechatIcon = wechatIcon;
    this.solrozoTextview = solrozoTextview;
  }

  /**
   * Returns the same root on every call; it is the top of the inflated tree, suitable for
   * Activity.setContentView or a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static SolrozoCreateShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.solrozo_create_share_fragment, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required id is absent, this throws after the root has already been added to parent,
    // so the parent is left holding an unbound tree.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, such as the view a fragment receives in onViewCreated. The
   * root must be this layout's ConstraintLayout, because the final step casts it.
   */
  @NonNull
  public static SolrozoCreateShareFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The method returns from inside this labeled block only when every lookup succeeds, so the
    // code after the block runs only after a break.
    missingId: {
      // id is set before each lookup so that on a break it still holds the id that failed.
      id = R.id.adGroup;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. Its result is generic, so a view of the wrong class fails at this assignment with a
      // ClassCastException instead of reaching the missing-view report.
      Group adGroup = ViewBindings.findChildViewById(rootView, id);
      if (adGroup == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing only the first in this
      // sequence is reported; fixing it can reveal the next one on the following run.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cover_button;
      Button coverButton = ViewBindings.findChildViewById(rootView, id);
      if (coverButton == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.descContainer;
      Container descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.desc_edit_text;
      AppCompatEditText descEditText = ViewBindings.findChildViewById(rootView, id);
      if (descEditText == null) {
        break missingId;
      }

      id = R.id.desc_text_container;
      Container descTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (descTextContainer == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.douyin_button;
      ConstraintButton douyinButton = ViewBindings.findChildViewById(rootView, id);
      if (douyinButton == null) {
        break missingId;
      }

      id = R.id.douyin_icon;
      AppCompatImageView douyinIcon = ViewBindings.findChildViewById(rootView, id);
      if (douyinIcon == null) {
        break missingId;
      }

      id = R.id.equally_container;
      LinearLayout equallyContainer = ViewBindings.findChildViewById(rootView, id);
      if (equallyContainer == null) {
        break missingId;
      }

      id = R.id.equally_switch_button;
      SwitchButton equallySwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (equallySwitchButton == null) {
        break missingId;
      }

      id = R.id.equally_text_view;
      AppCompatTextView equallyTextView = ViewBindings.findChildViewById(rootView, id);
      if (equallyTextView == null) {
        break missingId;
      }

      id = R.id.fake_face_button;
      Button fakeFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (fakeFaceButton == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // If two views in the tree share an id, findChildViewById returns the first match in child
      // order, and the binding holds only that one.
      id = R.id.imageAfter;
      FrameLayout imageAfter = ViewBindings.findChildViewById(rootView, id);
      if (imageAfter == null) {
        break missingId;
      }

      id = R.id.imageBefore;
      FrameLayout imageBefore = ViewBindings.findChildViewById(rootView, id);
      if (imageBefore == null) {
        break missingId;
      }

      id = R.id.imageCloseAd;
      ImageView imageCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseAd == null) {
        break missingId;
      }

      id = R.id.imageVoice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.imagefaceModel;
      ImageView imagefaceModel = ViewBindings.findChildViewById(rootView, id);
      if (imagefaceModel == null) {
        break missingId;
      }

      id = R.id.kuaishou_button;
      ConstraintButton kuaishouButton = ViewBindings.findChildViewById(rootView, id);
      if (kuaishouButton == null) {
        break missingId;
      }

      id = R.id.kuaishou_icon;
      AppCompatImageView kuaishouIcon = ViewBindings.findChildViewById(rootView, id);
      if (kuaishouIcon == null) {
        break missingId;
      }

      id = R.id.layoutFaceSample;
      Container layoutFaceSample = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceSample == null) {
        break missingId;
      }

      id = R.id.layout_fake_face;
      LinearLayout layoutFakeFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeFace == null) {
        break missingId;
      }

      id = R.id.progress_background;
      Container progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      Container progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      Container progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      AppCompatTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.secret_container;
      LinearLayout secretContainer = ViewBindings.findChildViewById(rootView, id);
      if (secretContainer == null) {
        break missingId;
      }

      id = R.id.secret_switch_button;
      SwitchButton secretSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (secretSwitchButton == null) {
        break missingId;
      }

      id = R.id.share_title_text_view;
      AppCompatTextView shareTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleTextView == null) {
        break missingId;
      }

      id = R.id.share_view_container;
      Container shareViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareViewContainer == null) {
        break missingId;
      }

      id = R.id.timeline_button;
      ConstraintButton timelineButton = ViewBindings.findChildViewById(rootView, id);
      if (timelineButton == null) {
        break missingId;
      }

      id = R.id.timeline_icon;
      AppCompatImageView timelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineIcon == null) {
        break missingId;
      }

      id = R.id.top_bar;
      NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvFaceSwapTip;
      TextView tvFaceSwapTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceSwapTip == null) {
        break missingId;
      }

      id = R.id.vip_ad_framelayout;
      FrameLayout vipAdFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (vipAdFramelayout == null) {
        break missingId;
      }

      id = R.id.wechat_button;
      ConstraintButton wechatButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatButton == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      AppCompatImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      // This is the last lookup; passing it is the only path to the constructor call below.
      id = R.id.solrozo_textview;
      TextView solrozoTextview = ViewBindings.findChildViewById(rootView, id);
      if (solrozoTextview == null) {
        break missingId;
      }

      // The root's type is not checked until here: a root that is not a ConstraintLayout passes
      // every lookup and only then throws a ClassCastException. The arguments follow the
      // constructor's parameter order exactly.
      return new SolrozoCreateShareFragmentBinding((ConstraintLayout) rootView, adGroup,
          bottomContainer, coverButton, coverImageView, descContainer, descEditText,
          descTextContainer, descTextView, douyinButton, douyinIcon, equallyContainer,
          equallySwitchButton, equallyTextView, fakeFaceButton, finishButton, imageAfter,
          imageBefore, imageCloseAd, imageVoice, imagefaceModel, kuaishouButton, kuaishouIcon,
          layoutFaceSample, layoutFakeFace, progressBackground, progressBar, progressContainer,
          progressTextView, secretContainer, secretSwitchButton, shareTitleTextView,
          shareViewContainer, timelineButton, timelineIcon, topBar, tvFaceSwapTip, vipAdFramelayout,
          wechatButton, wechatIcon, solrozoTextview);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // the top bar were missing, the message would end in id/top_bar rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException, so a caller that wants a fallback
    // must catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
