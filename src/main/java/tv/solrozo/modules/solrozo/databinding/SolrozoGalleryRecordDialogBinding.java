/*
 * Binds the record dialog layout: a Container root holding a close icon, a record image, a gallery
 * list and three text views. Either inflate overload creates the tree and passes it to bind. bind
 * resolves the six children in order, ivClose first and tvTitle last, and returns the binding only
 * when it finds all of them. The first absent child stops the search and raises
 * NullPointerException with that child's resource name, so each call reports at most one missing
 * ID.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoGalleryRecordDialogBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  /**
   * Typed as AppCompatImageView, so the view under this ID must be that class or a subclass; any
   * other class makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivRecord;

  /**
   * The binding stores only the RecyclerView. Callers must set a layout manager and an adapter
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private SolrozoGalleryRecordDialogBinding(@NonNull Container rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivRecord,
      @NonNull RecyclerView rvGallery, @NonNull TextView tvContent, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRecord = ivRecord;
    this.rvGallery = rvGallery;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and the parent only contributes layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_gallery_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryRecordDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the ID to report.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to Container here, and a root
      // of another class throws ClassCastException.
      return new SolrozoGalleryRecordDialogBinding((Container) rootView, ivClose, ivRecord,
          rvGallery, tvContent, tvTip, tvTitle);
    }
    // id still holds the last ID tried, which is the missing one. For example, if ivRecord is
    // absent, ivClose was already found, the message names ivRecord, and rvGallery and the views
    // after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
