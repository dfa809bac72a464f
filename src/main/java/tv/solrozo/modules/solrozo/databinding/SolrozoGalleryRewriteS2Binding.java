/*
 * Binds a progress layout: a RelativeLayout root with an image and a progress label. Either
 * inflate overload inflates the layout and calls bind. bind looks up ivPregress and then
 * tvProgress, and either stores both or throws NullPointerException naming the first one it could
 * not find.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoGalleryRewriteS2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind uses R.id.ivPregress, so the layout must keep that exact ID spelling for
   * this field to be found.
   */
  @NonNull
  public final ImageView ivPregress;

  @NonNull
  public final TextView tvProgress;

  private SolrozoGalleryRewriteS2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPregress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivPregress = ivPregress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryRewriteS2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryRewriteS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and the parent only supplies layout params; attaching
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_gallery_rewrite_s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryRewriteS2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the ID to report.
    int id;
    missingId: {
      id = R.id.ivPregress;
      // findChildViewById returns null both when no descendant has this ID and when rootView is
      // not a ViewGroup; either case leads to the missing-ID throw below.
      ImageView ivPregress = ViewBindings.findChildViewById(rootView, id);
      if (ivPregress == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, and a root of
      // another class throws ClassCastException.
      return new SolrozoGalleryRewriteS2Binding((RelativeLayout) rootView, ivPregress, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
