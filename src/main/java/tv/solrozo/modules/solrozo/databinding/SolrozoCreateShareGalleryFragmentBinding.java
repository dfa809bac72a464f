/*
 * Turns an inflated solrozo_create_share_gallery_fragment layout into one object with a typed
 * field for each of its 34 required child views. Callers use either inflate, which builds the view
 * tree and then hands it to bind, or bind directly on a view tree they already have. bind looks up
 * every id in a fixed order. It builds the object only when all 34 are found; otherwise it throws
 * an exception naming the first id that was not found. After construction nothing is reassigned,
 * so the fields keep the views that existed at bind time.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.NavigationBar;
import tv.solrozo.libraries.ui.view.SwitchButton;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds a reference to every required view of the solrozo_create_share_gallery_fragment layout.
 * Instances come only from bind, so every field is non-null once the object exists.
 */
public final class SolrozoCreateShareGalleryFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * root it receives, so a root of any other class never gets this far.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing
   * adGroup's visibility shows or hides those views together rather than only the Group itself.
   */
  @NonNull
  public final Group adGroup;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * This Button is tv.solrozo.libraries.ui.view.Button, not android.widget.Button. The layout must
   * declare that class, or a subclass of it, at cover_button, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final Button coverButton;

  @NonNull
  public final AppCompatImageView coverImageView;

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
  public final ImageView imageCloseAd;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final ConstraintButton kuaishouButton;

  @NonNull
  public final AppCompatImageView kuaishouIcon;

  @NonNull
  public final LinearLayout layoutFakeFace;

  /**
   * progressBackground, progressBar and progressContainer are all typed Container, so the compiler
   * cannot tell them apart when they are passed as arguments.
   */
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

  @NonNull
  public final FrameLayout vipAdFramelayout;

  @NonNull
  public final ConstraintButton wechatButton;

  @NonNull
  public final AppCompatImageView wechatIcon;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded. Parameter order must match the call in bind. Several parameters share a
   * type (Container, AppCompatImageView, ConstraintButton), so swapping two of them still compiles
   * but wires the wrong views to the fields.
   */
  private SolrozoCreateShareGalleryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group adGroup, @NonNull LinearLayout bottomContainer,
      @NonNull Button coverButton, @NonNull AppCompatImageView coverImageView,
      @NonNull Container descContainer, @NonNull AppCompatEditText descEditText,
      @NonNull Container descTextContainer, @NonNull AppCompatTextView descTextView,
      @NonNull ConstraintButton douyinButton, @NonNull AppCompatImageView douyinIcon,
      @NonNull LinearLayout equallyContainer, @NonNull SwitchButton equallySwitchButton,
      @NonNull AppCompatTextView equallyTextView, @NonNull Button fakeFaceButton,
      @NonNull Button finishButton, @NonNull ImageView imageCloseAd, @NonNull ImageView imageVoice,
      @NonNull ConstraintButton kuaishouButton, @NonNull AppCompatImageView kuaishouIcon,
      @NonNull LinearLayout layoutFakeFace, @NonNull Container progressBackground,
      @NonNull Container progressBar, @NonNull Container progressContainer,
      @NonNull AppCompatTextView progressTextView, @NonNull LinearLayout secretContainer,
      @NonNull SwitchButton secretSwitchButton, @NonNull AppCompatTextView shareTitleTextView,
      @NonNull Container shareViewContainer, @NonNull ConstraintButton timelineButton,
      @NonNull AppCompatImageView timelineIcon, @NonNull NavigationBar topBar,
      @NonNull FrameLayout vipAdFramelayout, @NonNull ConstraintButton wechatButton,
      @NonNull AppCompatImageView wechatIcon) {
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
    this.imageCloseAd = imageCloseAd;
    this.imageVoice = imageVoice;
    this.kuaishouButton = kuaishouButton;
    this.kuaishouIcon = kuaishouIcon;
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
    this.vipAdFramelayout = vipAdFramelayout;
    this.wechatButton = wechatButton;
    this.wechatIcon = wechatIcon;
  }

  /**
   * Returns the same ConstraintLayout reference that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With a null parent, LayoutInflater ignores the layout_
   * attributes on the root element, so the caller has to supply layout params when it attaches the
   * view.
   */
  @NonNull
  public static SolrozoCreateShareGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If it is true, parent.addView is called
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static SolrozoCreateShareGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. The parent is given only so the root gets layout params that match the
    // parent's type. Attaching here instead would make LayoutInflater return the parent rather
    // than the layout root that bind needs.
    View root = inflater.inflate(R.layout.solrozo_create_share_gallery_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. bind searches only the root's own subtree, so attaching
      // does not change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose children include all 34 ids with
   * matching view classes. Otherwise bind throws a NullPointerException for a missing id, or a
   * ClassCastException for a view of the wrong class or a root of the wrong type.
   */
  @NonNull
  public static SolrozoCreateShareGalleryFragmentBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The labelled block ends in one of two ways: the return at its end, or a break that jumps
    // straight to the error code after it. That avoids 34 nested ifs or a separate flag.
    missingId: {
      // Lookups run in alphabetical order of field name, and id is set before each search. So when
      // several views are missing, the first one in that order is reported. For example, if both
      // cover_button and top_bar are absent, the message names cover_button.
      id = R.id.adGroup;
      // findChildViewById returns a generic type, and the cast is checked at this assignment. A
      // view found under the id with an unrelated class throws ClassCastException here rather than
      // being treated as missing.
      Group adGroup = ViewBindings.findChildViewById(rootView, id);
      if (adGroup == null) {
        break missingId;
      }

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
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_fake_face;
      LinearLayout layoutFakeFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeFace == null) {
        break missingId;
      }

      id = R.id.progress_background;
      // The three progress lookups that follow all expect Container, not a platform progress
      // widget. The layout must declare that class under each of these ids.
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
      // top_bar must be a NavigationBar from the solrozo UI library, which is the same kind of
      // class constraint as the Container and Button lookups.
      NavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // The cast to ConstraintLayout runs only after all 34 lookups have succeeded. A root of
      // another class that does contain every id fails here with ClassCastException, not with the
      // missing-id message.
      return new SolrozoCreateShareGalleryFragmentBinding((ConstraintLayout) rootView, adGroup,
          bottomContainer, coverButton, coverImageView, descContainer, descEditText,
          descTextContainer, descTextView, douyinButton, douyinIcon, equallyContainer,
          equallySwitchButton, equallyTextView, fakeFaceButton, finishButton, imageCloseAd,
          imageVoice, kuaishouButton, kuaishouIcon, layoutFakeFace, progressBackground, progressBar,
          progressContainer, progressTextView, secretContainer, secretSwitchButton,
          shareTitleTextView, shareViewContainer, timelineButton, timelineIcon, topBar,
          vipAdFramelayout, wechatButton, wechatIcon);
    }
    // getResourceName turns the int id into its full resource name, in the form package:id/entry,
    // for example ending in id/cover_button. That makes the message readable instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with unset fields.
    // The message reads "Missing required view with ID: " followed by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
