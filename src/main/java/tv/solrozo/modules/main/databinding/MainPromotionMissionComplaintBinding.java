/*
 * Wraps the main_promotion_mission_complaint layout as typed view references. inflate always
 * inflates without attaching, adds the root to the parent itself if asked, and passes the root to
 * bind. bind looks up each child by id in a fixed order. The first id not found ends the lookups,
 * and bind throws a NullPointerException naming that id's resource. The root must be a
 * ConstraintLayout; it is returned by getRoot and also held in the field main.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainPromotionMissionComplaintBinding implements ViewBinding {
  /**
   * Same object as the field main, but reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView labelUpload;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private MainPromotionMissionComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull View divider, @NonNull ConstraintLayout infoLayout,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivPlatform, @NonNull TextView labelUpload, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvPhoto, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAccountId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPlatform = ivPlatform;
    this.labelUpload = labelUpload;
    this.main = main;
    this.rvPhoto = rvPhoto;
    this.titleLayout = titleLayout;
    this.tvAccountId = tvAccountId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPromotionMissionComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromotionMissionComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the view by hand. Inflating with attachment on
    // would return the parent instead of the layout root, and bind would then get the wrong view.
    View root = inflater.inflate(R.layout.main_promotion_mission_complaint, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPromotionMissionComplaintBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure path after the block can name the view
    // that was not found.
    int id;
    // A labelled block. Each missing view breaks out to the throw below, and the return inside is
    // reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.btnCommit;
      // findChildViewById searches the views under rootView, so the root itself is never matched
      // here.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      id = R.id.ivPlatform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.labelUpload;
      TextView labelUpload = ViewBindings.findChildViewById(rootView, id);
      if (labelUpload == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup. A root that is not a ConstraintLayout fails
      // here with a ClassCastException rather than the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new MainPromotionMissionComplaintBinding((ConstraintLayout) rootView, btnCommit,
          divider, infoLayout, ivAvatar, ivBack, ivPlatform, labelUpload, main, rvPhoto,
          titleLayout, tvAccountId, tvUserName);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // tvUserName is reported as the app package followed by ":id/tvUserName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
