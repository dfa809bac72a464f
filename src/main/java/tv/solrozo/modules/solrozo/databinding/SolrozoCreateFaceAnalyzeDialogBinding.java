/*
 * Binds the face-analysis dialog layout, whose ConstraintLayout root holds a GifImageView and
 * three TextViews. inflate creates the view tree and passes its root to bind. bind checks
 * image_bg, tv_progress, tv_tip and tv_tip_bootom in that order and builds the binding only if all
 * four exist; otherwise it throws for the first one missing.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import tv.solrozo.modules.solrozo.R;

/**
 * Binding for solrozo_create_face_analyze_dialog. All four views are required, so an instance
 * exists only when each id resolves under the root.
 */
public final class SolrozoCreateFaceAnalyzeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView imageBg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipBootom;

  private SolrozoCreateFaceAnalyzeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView imageBg, @NonNull TextView tvProgress, @NonNull TextView tvTip,
      @NonNull TextView tvTipBootom) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.tvTipBootom = tvTipBootom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateFaceAnalyzeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateFaceAnalyzeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the dialog layout root, which bind
    // needs; parent, if any, only lends layout params until the optional addView, which requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.solrozo_create_face_analyze_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateFaceAnalyzeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failing view, reaching the
    // throw below; success returns from inside.
    missingId: {
      id = R.id.image_bg;
      GifImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_bootom;
      TextView tvTipBootom = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBootom == null) {
        break missingId;
      }

      // The rootView cast to ConstraintLayout is applied only after the four children resolve; any
      // other root type throws ClassCastException here.
      return new SolrozoCreateFaceAnalyzeDialogBinding((ConstraintLayout) rootView, imageBg,
          tvProgress, tvTip, tvTipBootom);
    }
    // Turns the numeric id into its resource name so the message names the view, for instance one
    // ending in tv_tip when that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
