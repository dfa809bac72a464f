/*
 * Binds the lyrics-edit popup layout, whose root is a LinearLayout, to typed fields for nine child
 * views. inflate creates the layout without attaching it, optionally adds it to a given parent,
 * and passes the new root to bind. bind looks up each ID in a fixed order and fails at the first
 * missing one, reporting its resource name. The binding stores references only, so callers
 * configure and show the root themselves.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateEditLyricsEditPopupBinding implements ViewBinding {
  /**
   * The root as passed to bind, narrowed to LinearLayout by the cast made there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowBottomImageView;

  @NonNull
  public final AppCompatImageView arrowTopImageView;

  @NonNull
  public final Container contentContainer;

  @NonNull
  public final ConstraintLayout deleteContainer;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final AppCompatTextView editContainerTextView;

  @NonNull
  public final ConstraintLayout insertContainer;

  @NonNull
  public final View insertLineView;

  @NonNull
  public final ConstraintLayout playContainer;

  private SolrozoCreateEditLyricsEditPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowBottomImageView, @NonNull AppCompatImageView arrowTopImageView,
      @NonNull Container contentContainer, @NonNull ConstraintLayout deleteContainer,
      @NonNull ConstraintLayout editContainer, @NonNull AppCompatTextView editContainerTextView,
      @NonNull ConstraintLayout insertContainer, @NonNull View insertLineView,
      @NonNull ConstraintLayout playContainer) {
    this.rootView = rootView;
    this.arrowBottomImageView = arrowBottomImageView;
    this.arrowTopImageView = arrowTopImageView;
    this.contentContainer = contentContainer;
    this.deleteContainer = deleteContainer;
    this.editContainer = editContainer;
    this.editContainerTextView = editContainerTextView;
    this.insertContainer = insertContainer;
    this.insertLineView = insertLineView;
    this.playContainer = playContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied
   * until it is added somewhere.
   */
  @NonNull
  public static SolrozoCreateEditLyricsEditPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static SolrozoCreateEditLyricsEditPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's root rather than parent, and
    // bind receives that root.
    View root = inflater.inflate(R.layout.solrozo_create_edit_lyrics_edit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that holds all nine IDs.
   */
  @NonNull
  public static SolrozoCreateEditLyricsEditPopupBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, its last value identifies the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.arrow_bottom_image_view;
      AppCompatImageView arrowBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowBottomImageView == null) {
        break missingId;
      }

      id = R.id.arrow_top_image_view;
      AppCompatImageView arrowTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowTopImageView == null) {
        break missingId;
      }

      id = R.id.content_container;
      Container contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.delete_container;
      ConstraintLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.edit_container;
      ConstraintLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.edit_container_text_view;
      AppCompatTextView editContainerTextView = ViewBindings.findChildViewById(rootView, id);
      if (editContainerTextView == null) {
        break missingId;
      }

      id = R.id.insert_container;
      ConstraintLayout insertContainer = ViewBindings.findChildViewById(rootView, id);
      if (insertContainer == null) {
        break missingId;
      }

      id = R.id.insert_line_view;
      View insertLineView = ViewBindings.findChildViewById(rootView, id);
      if (insertLineView == null) {
        break missingId;
      }

      id = R.id.play_container;
      ConstraintLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      // Casting only after all lookups succeed means a wrong root type shows up as a
      // ClassCastException, not as a missing ID.
      return new SolrozoCreateEditLyricsEditPopupBinding((LinearLayout) rootView,
          arrowBottomImageView, arrowTopImageView, contentContainer, deleteContainer, editContainer,
          editContainerTextView, insertContainer, insertLineView, playContainer);
    }
    // Example: if edit_container is missing, the four earlier lookups pass, id stays at
    // R.id.edit_container, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
