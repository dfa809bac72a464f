/*
 * Holds typed references to the views of the solrozo_create_clone_fragment layout, all under a
 * ConstraintLayout root. They are a camera PreviewView, a face border image, capture and album
 * controls, a title bar with cancel text, and two tip texts. inflate creates the tree and bind
 * resolves all eleven children by id, throwing on the first one absent, so a returned binding
 * always has every field set. The view fields are final, and the object carries no state beyond
 * them.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateCloneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageView iconAlbum;

  @NonNull
  public final ImageView imageCapture;

  @NonNull
  public final ImageView imageFaceBorder;

  @NonNull
  public final ConstraintLayout layoutAlbum;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCaptureTip;

  @NonNull
  public final TextView tvTip;

  private SolrozoCreateCloneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull ImageView iconAlbum,
      @NonNull ImageView imageCapture, @NonNull ImageView imageFaceBorder,
      @NonNull ConstraintLayout layoutAlbum, @NonNull PreviewView preview,
      @NonNull LinearLayout titleBar, @NonNull TextView tvAlbum, @NonNull TextView tvCancel,
      @NonNull TextView tvCaptureTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.iconAlbum = iconAlbum;
    this.imageCapture = imageCapture;
    this.imageFaceBorder = imageFaceBorder;
    this.layoutAlbum = layoutAlbum;
    this.preview = preview;
    this.titleBar = titleBar;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvCaptureTip = tvCaptureTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateCloneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without parent-derived layout params, so
    // the caller must attach it or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateCloneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because inflating with true would return the
    // parent instead of the layout root, and bind would then search the wrong view. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.solrozo_create_clone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateCloneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, and id is updated before each one. If both
    // tv_album and tv_tip are absent, the break happens at tv_album and only that name reaches the
    // message.
    missingId: {
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.icon_album;
      ImageView iconAlbum = ViewBindings.findChildViewById(rootView, id);
      if (iconAlbum == null) {
        break missingId;
      }

      id = R.id.image_capture;
      ImageView imageCapture = ViewBindings.findChildViewById(rootView, id);
      if (imageCapture == null) {
        break missingId;
      }

      id = R.id.image_face_border;
      ImageView imageFaceBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageFaceBorder == null) {
        break missingId;
      }

      id = R.id.layout_album;
      ConstraintLayout layoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type, so a view with this id that is not a
      // PreviewView causes a ClassCastException rather than the missing-id error.
      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_capture_tip;
      TextView tvCaptureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, and this cast is checked only after all eleven
      // children are found.
      return new SolrozoCreateCloneFragmentBinding((ConstraintLayout) rootView, bottomPanel,
          iconAlbum, imageCapture, imageFaceBorder, layoutAlbum, preview, titleBar, tvAlbum,
          tvCancel, tvCaptureTip, tvTip);
    }
    // Reached only through a break, and the message carries the full resource name of the absent
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
