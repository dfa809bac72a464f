/*
 * Binds the main_front_fragment layout: bind looks up 27 required child views by id under a
 * NestedScrollView root and hands them to a private constructor, so a returned instance never
 * holds a null view. The inflate overloads inflate the layout, optionally add it to a parent, and
 * then call bind. The first id that cannot be found aborts the lookup and is reported in a
 * NullPointerException naming that resource; no partial binding is ever returned.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zhpan.bannerview.BannerViewPager;

import tv.solrozo.modules.main.R;

/**
 * Holds only view references; it reads no data and keeps no state beyond the views found at bind
 * time.
 */
public final class MainFrontFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager activityBanner;

  /**
   * Barrier and the Group fields below are ConstraintLayout helpers: a Group applies its
   * visibility to the views it references, and a Barrier positions itself against the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupAiCover;

  @NonNull
  public final Group groupFakeFace;

  @NonNull
  public final Group groupNoData;

  @NonNull
  public final Group groupSubtitle;

  @NonNull
  public final AppCompatImageView imageAiCover;

  @NonNull
  public final AppCompatImageView imageFakeFace;

  @NonNull
  public final AppCompatImageView imageFlagSvip;

  @NonNull
  public final AppCompatImageView imageMaterial;

  @NonNull
  public final AppCompatImageView imageNoData;

  @NonNull
  public final AppCompatImageView imageProSubtitle;

  @NonNull
  public final AppCompatImageView imageVip;

  /**
   * A ShapeableImageView, unlike the plain ImageView ivMessage, can take a Material shape
   * appearance.
   */
  @NonNull
  public final ShapeableImageView ivDotView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final AppCompatTextView labelAiCover;

  @NonNull
  public final AppCompatTextView labelFakeFace;

  @NonNull
  public final AppCompatTextView labelMaterial;

  @NonNull
  public final AppCompatTextView labelNoProcessing;

  @NonNull
  public final AppCompatTextView labelProFunc;

  @NonNull
  public final AppCompatTextView labelProSubtitle;

  @NonNull
  public final AppCompatTextView labelProcessing;

  @NonNull
  public final LinearLayout layoutCreate;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final AppCompatTextView textVip;

  @NonNull
  public final LinearLayout videoViewContainer;

  @NonNull
  public final LinearLayout vipButton;

  private MainFrontFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager activityBanner, @NonNull Barrier barrier,
      @NonNull Group groupAiCover, @NonNull Group groupFakeFace, @NonNull Group groupNoData,
      @NonNull Group groupSubtitle, @NonNull AppCompatImageView imageAiCover,
      @NonNull AppCompatImageView imageFakeFace, @NonNull AppCompatImageView imageFlagSvip,
      @NonNull AppCompatImageView imageMaterial, @NonNull AppCompatImageView imageNoData,
      @NonNull AppCompatImageView imageProSubtitle, @NonNull AppCompatImageView imageVip,
      @NonNull ShapeableImageView ivDotView, @NonNull ImageView ivMessage,
      @NonNull AppCompatTextView labelAiCover, @NonNull AppCompatTextView labelFakeFace,
      @NonNull AppCompatTextView labelMaterial, @NonNull AppCompatTextView labelNoProcessing,
      @NonNull AppCompatTextView labelProFunc, @NonNull AppCompatTextView labelProSubtitle,
      @NonNull AppCompatTextView labelProcessing, @NonNull LinearLayout layoutCreate,
      @NonNull RecyclerView rvWork, @NonNull AppCompatTextView textVip,
      @NonNull LinearLayout videoViewContainer, @NonNull LinearLayout vipButton) {
    this.rootView = rootView;
    this.activityBanner = activityBanner;
    this.barrier = barrier;
    this.groupAiCover = groupAiCover;
    this.groupFakeFace = groupFakeFace;
    this.groupNoData = groupNoData;
    this.groupSubtitle = groupSubtitle;
    this.imageAiCover = imageAiCover;
    this.imageFakeFace = imageFakeFace;
    this.imageFlagSvip = imageFlagSvip;
    this.imageMaterial = imageMaterial;
    this.imageNoData = imageNoData;
    this.imageProSubtitle = imageProSubtitle;
    this.imageVip = imageVip;
    this.ivDotView = ivDotView;
    this.ivMessage = ivMessage;
    this.labelAiCover = labelAiCover;
    this.labelFakeFace = labelFakeFace;
    this.labelMaterial = labelMaterial;
    this.labelNoProcessing = labelNoProcessing;
    this.labelProFunc = labelProFunc;
    this.labelProSubtitle = labelProSubtitle;
    this.labelProcessing = labelProcessing;
    this.layoutCreate = layoutCreate;
    this.rvWork = rvWork;
    this.textVip = textVip;
    this.videoViewContainer = videoViewContainer;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFrontFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFrontFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand, so parent only supplies layout
    // parameters here; with attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_front_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MainFrontFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it still names the view that was missing.
    int id;
    // Each lookup breaks out of this block on null, so reaching the constructor call means all 27
    // views were found; lookups run in declaration order and stop at the first failure.
    missingId: {
      id = R.id.activityBanner;
      // findChildViewById searches the children of rootView, not rootView itself, so the root
      // cannot satisfy any of these ids.
      BannerViewPager activityBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityBanner == null) {
        break missingId;
      }

      // Example: if R.id.barrier is absent, activityBanner has already been found but is
      // discarded, id stays R.id.barrier, and the exception names that resource.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.groupAiCover;
      Group groupAiCover = ViewBindings.findChildViewById(rootView, id);
      if (groupAiCover == null) {
        break missingId;
      }

      // The layout id group_fake_face is spelled differently from the field groupFakeFace; the
      // R.id constant, not the field name, has to match the layout.
      id = R.id.group_fake_face;
      Group groupFakeFace = ViewBindings.findChildViewById(rootView, id);
      if (groupFakeFace == null) {
        break missingId;
      }

      id = R.id.group_no_data;
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.groupSubtitle;
      Group groupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSubtitle == null) {
        break missingId;
      }

      id = R.id.image_ai_cover;
      // The lookup is generic, so a view with the right id but the wrong class throws
      // ClassCastException at this assignment instead of producing null.
      AppCompatImageView imageAiCover = ViewBindings.findChildViewById(rootView, id);
      if (imageAiCover == null) {
        break missingId;
      }

      id = R.id.image_fake_face;
      AppCompatImageView imageFakeFace = ViewBindings.findChildViewById(rootView, id);
      if (imageFakeFace == null) {
        break missingId;
      }

      id = R.id.image_flag_svip;
      AppCompatImageView imageFlagSvip = ViewBindings.findChildViewById(rootView, id);
      if (imageFlagSvip == null) {
        break missingId;
      }

      id = R.id.image_material;
      AppCompatImageView imageMaterial = ViewBindings.findChildViewById(rootView, id);
      if (imageMaterial == null) {
        break missingId;
      }

      id = R.id.image_no_data;
      AppCompatImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      id = R.id.image_pro_subtitle;
      AppCompatImageView imageProSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imageProSubtitle == null) {
        break missingId;
      }

      id = R.id.image_vip;
      AppCompatImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.ivDotView;
      ShapeableImageView ivDotView = ViewBindings.findChildViewById(rootView, id);
      if (ivDotView == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      // Typed as plain ImageView, so any ImageView subclass in the layout satisfies it.
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.label_ai_cover;
      AppCompatTextView labelAiCover = ViewBindings.findChildViewById(rootView, id);
      if (labelAiCover == null) {
        break missingId;
      }

      id = R.id.label_fake_face;
      AppCompatTextView labelFakeFace = ViewBindings.findChildViewById(rootView, id);
      if (labelFakeFace == null) {
        break missingId;
      }

      id = R.id.label_material;
      AppCompatTextView labelMaterial = ViewBindings.findChildViewById(rootView, id);
      if (labelMaterial == null) {
        break missingId;
      }

      id = R.id.label_no_processing;
      AppCompatTextView labelNoProcessing = ViewBindings.findChildViewById(rootView, id);
      if (labelNoProcessing == null) {
        break missingId;
      }

      id = R.id.label_pro_func;
      AppCompatTextView labelProFunc = ViewBindings.findChildViewById(rootView, id);
      if (labelProFunc == null) {
        break missingId;
      }

      id = R.id.label_pro_subtitle;
      AppCompatTextView labelProSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelProSubtitle == null) {
        break missingId;
      }

      id = R.id.label_processing;
      AppCompatTextView labelProcessing = ViewBindings.findChildViewById(rootView, id);
      if (labelProcessing == null) {
        break missingId;
      }

      id = R.id.layout_create;
      LinearLayout layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.rv_work;
      // Only the view is captured; nothing here sets an adapter or a layout manager.
      RecyclerView rvWork = ViewBindings.findChildViewById(rootView, id);
      if (rvWork == null) {
        break missingId;
      }

      id = R.id.text_vip;
      AppCompatTextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      id = R.id.video_view_container;
      LinearLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.vip_button;
      LinearLayout vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView here; a root of another class throws
      // ClassCastException even though every child was found.
      return new MainFrontFragmentBinding((NestedScrollView) rootView, activityBanner, barrier,
          groupAiCover, groupFakeFace, groupNoData, groupSubtitle, imageAiCover, imageFakeFace,
          imageFlagSvip, imageMaterial, imageNoData, imageProSubtitle, imageVip, ivDotView,
          ivMessage, labelAiCover, labelFakeFace, labelMaterial, labelNoProcessing, labelProFunc,
          labelProSubtitle, labelProcessing, layoutCreate, rvWork, textVip, videoViewContainer,
          vipButton);
    }
    // getResourceName gives the package:type/entry form of the last id tried, and throws
    // Resources.NotFoundException if these resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException from inflate as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
