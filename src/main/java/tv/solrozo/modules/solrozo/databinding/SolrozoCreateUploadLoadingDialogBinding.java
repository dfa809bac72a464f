/*
 * Inflates or wraps a layout whose only required child is a CircleProgressLoadingView, and exposes
 * it next to the root ConstraintLayout. With a single lookup, bind needs no labelled block: it
 * checks the one result and throws at once.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.CircleProgressLoadingView;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateUploadLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressLoadingView circleLoadingView;

  private SolrozoCreateUploadLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressLoadingView circleLoadingView) {
    this.rootView = rootView;
    this.circleLoadingView = circleLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateUploadLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateUploadLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so passing true with a null parent fails there
    // rather than inside inflate.
    View root = inflater.inflate(R.layout.solrozo_create_upload_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateUploadLoadingDialogBinding bind(@NonNull View rootView) {
    int id = R.id.circle_loading_view;
    CircleProgressLoadingView circleLoadingView = ViewBindings.findChildViewById(rootView, id);
    if (circleLoadingView == null) {
      // The message carries the full resource name of circle_loading_view, resolved through the
      // root's Resources, so a layout that lacks the view is easy to spot.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new SolrozoCreateUploadLoadingDialogBinding((ConstraintLayout) rootView,
        circleLoadingView);
  }
}
