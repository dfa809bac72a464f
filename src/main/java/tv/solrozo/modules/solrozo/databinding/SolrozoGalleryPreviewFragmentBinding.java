/*
 * Binds the preview screen's seven views: back icon, title, a frame, the large preview image, the
 * strip list, a toggle text and the next button. inflate creates the tree and passes it to bind.
 * bind looks each one up below the root in field order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Views of solrozo_gallery_preview_fragment: the chosen media preview and its strip.
 */
public final class SolrozoGalleryPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.iv_back, not a camel-case id, so renaming that layout id must be mirrored in
   * bind.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.selected_toggle_button and typed TextView, so that layout view must be a
   * TextView or subclass.
   */
  @NonNull
  public final TextView selectedToggleButton;

  /**
   * Button here is the shared UI library's class, not android.widget.Button, so the layout must
   * use that class for R.id.btnNext.
   */
  @NonNull
  public final Button btnNext;

  private SolrozoGalleryPreviewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull FrameLayout frameLayout, @NonNull ImageView imagePreview, @NonNull RecyclerView recyclerView, @NonNull TextView selectedToggleButton, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.frameLayout = frameLayout;
    this.imagePreview = imagePreview;
    this.recyclerView = recyclerView;
    this.selectedToggleButton = selectedToggleButton;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating; a non-null parent lends layout params, and addView attaches
    // only on request.
    View root = inflater.inflate(R.layout.solrozo_gallery_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If imagePreview and btnNext are both missing, the error
    // names imagePreview because it is tried first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_toggle_button;
      TextView selectedToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedToggleButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The screen's top view must be a ConstraintLayout, or this cast throws.
      return new SolrozoGalleryPreviewFragmentBinding((ConstraintLayout) rootView, ivBack, tvTitle, frameLayout, imagePreview, recyclerView, selectedToggleButton, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
