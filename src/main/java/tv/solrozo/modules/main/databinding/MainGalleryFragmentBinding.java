/*
 * Turns the main_gallery_fragment layout into typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up fifteen required descendants by ID and throws, naming
 * the first one absent. On success, the FrameLayout root and every found view are stored in final
 * fields, so callers reach them directly instead of searching the tree again. Every field is set
 * once through the private constructor and stays non-null for the life of the binding.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainGalleryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to each view it references, not only
   * to itself.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final AppCompatImageView iconCreate;

  @NonNull
  public final AppCompatImageView imageNoData;

  @NonNull
  public final AppCompatImageView imageVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSlogon;

  @NonNull
  public final AppCompatTextView labelMyWork;

  @NonNull
  public final AppCompatTextView labelNoProcessing;

  @NonNull
  public final LinearLayout layoutCreate;

  @NonNull
  public final RecyclerView rvScrollBg;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final AppCompatTextView textVip;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final LinearLayout vipButton;

  /**
   * Private, so instances come only from bind, and the non-null promise on every field rests on
   * bind's checks.
   */
  private MainGalleryFragmentBinding(@NonNull FrameLayout rootView, @NonNull Group groupNoData,
      @NonNull AppCompatImageView iconCreate, @NonNull AppCompatImageView imageNoData,
      @NonNull AppCompatImageView imageVip, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSlogon,
      @NonNull AppCompatTextView labelMyWork, @NonNull AppCompatTextView labelNoProcessing,
      @NonNull LinearLayout layoutCreate, @NonNull RecyclerView rvScrollBg,
      @NonNull RecyclerView rvWork, @NonNull AppCompatTextView textVip,
      @NonNull AppCompatTextView tvCreate, @NonNull LinearLayout vipButton) {
    this.rootView = rootView;
    this.groupNoData = groupNoData;
    this.iconCreate = iconCreate;
    this.imageNoData = imageNoData;
    this.imageVip = imageVip;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.ivSlogon = ivSlogon;
    this.labelMyWork = labelMyWork;
    this.labelNoProcessing = labelNoProcessing;
    this.layoutCreate = layoutCreate;
    this.rvScrollBg = rvScrollBg;
    this.rvWork = rvWork;
    this.textVip = textVip;
    this.tvCreate = tvCreate;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
    // container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own FrameLayout, not parent, which bind
    // requires; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.main_gallery_fragment, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGalleryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // order is reported.
      id = R.id.group_no_data;
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.iconCreate;
      AppCompatImageView iconCreate = ViewBindings.findChildViewById(rootView, id);
      if (iconCreate == null) {
        break missingId;
      }

      id = R.id.image_no_data;
      AppCompatImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      id = R.id.image_vip;
      AppCompatImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSlogon;
      ImageView ivSlogon = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogon == null) {
        break missingId;
      }

      id = R.id.labelMyWork;
      AppCompatTextView labelMyWork = ViewBindings.findChildViewById(rootView, id);
      if (labelMyWork == null) {
        break missingId;
      }

      id = R.id.label_no_processing;
      AppCompatTextView labelNoProcessing = ViewBindings.findChildViewById(rootView, id);
      if (labelNoProcessing == null) {
        break missingId;
      }

      id = R.id.layout_create;
      LinearLayout layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.rvScrollBg;
      RecyclerView rvScrollBg = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollBg == null) {
        break missingId;
      }

      id = R.id.rv_work;
      RecyclerView rvWork = ViewBindings.findChildViewById(rootView, id);
      if (rvWork == null) {
        break missingId;
      }

      id = R.id.text_vip;
      AppCompatTextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.vip_button;
      LinearLayout vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a layout whose root is not a
      // FrameLayout throws ClassCastException rather than a missing-view error.
      return new MainGalleryFragmentBinding((FrameLayout) rootView, groupNoData, iconCreate,
          imageNoData, imageVip, ivAvatar, ivSetting, ivSlogon, labelMyWork, labelNoProcessing,
          layoutCreate, rvScrollBg, rvWork, textVip, tvCreate, vipButton);
    }
    // Example: if group_no_data and iconCreate are found but image_no_data is not, id still equals
    // R.id.image_no_data here. getResourceName turns it into the full package:id/image_no_data
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
