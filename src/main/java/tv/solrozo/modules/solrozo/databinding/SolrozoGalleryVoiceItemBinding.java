/*
 * Wraps one row layout, solrozo_gallery_voice_item, whose ConstraintLayout root holds two buttons,
 * three images and two text views, in typed fields. inflate builds the row and defers to bind,
 * which finds each child by id. Once all seven are found, bind casts the root and calls the
 * private constructor. The first missing id ends the lookup with an exception naming it.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the views of one solrozo_gallery_voice_item row. bind only reads the view tree, so it can
 * also wrap a row view that is already inflated.
 */
public final class SolrozoGalleryVoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btUse and btUsed are separate views with their own ids, and bind requires both to be present.
   */
  @NonNull
  public final Button btUse;

  @NonNull
  public final Button btUsed;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as AppCompatEditText, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText tvName;

  @NonNull
  public final TextView tvTime;

  private SolrozoGalleryVoiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btUse,
      @NonNull Button btUsed, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVip, @NonNull AppCompatEditText tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btUse = btUse;
    this.btUsed = btUsed;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row layout params from that parent
    // while inflate still returns the row itself for bind. When attachToParent is true, the parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.solrozo_gallery_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order with id set first. For example, a row that has btUse,
    // btUsed and ivAvatar but no ivPlay breaks here with id equal to R.id.ivPlay.
    missingId: {
      id = R.id.btUse;
      Button btUse = ViewBindings.findChildViewById(rootView, id);
      if (btUse == null) {
        break missingId;
      }

      id = R.id.btUsed;
      Button btUsed = ViewBindings.findChildViewById(rootView, id);
      if (btUsed == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven children are found.
      return new SolrozoGalleryVoiceItemBinding((ConstraintLayout) rootView, btUse, btUsed, ivAvatar,
          ivPlay, ivVip, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
