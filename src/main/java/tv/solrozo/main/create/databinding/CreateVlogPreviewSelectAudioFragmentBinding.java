/*
 * Holds typed references to five views of one layout and builds them along one path: inflate
 * creates the tree, bind finds each view under the root in order, and the private constructor
 * stores them. A missing view stops bind at that point and raises a NullPointerException naming
 * its id, so a finished binding always has all five fields set.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.create.R;

public final class CreateVlogPreviewSelectAudioFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container coverContainer;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private CreateVlogPreviewSelectAudioFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container coverContainer, @NonNull AppCompatImageView coverImageView,
      @NonNull AppCompatTextView durationTextView, @NonNull Button selectButton,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.coverImageView = coverImageView;
    this.durationTextView = durationTextView;
    this.selectButton = selectButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogPreviewSelectAudioFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogPreviewSelectAudioFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for its layout parameters and attaches afterwards, so the
    // return value is the new root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.create_vlog_preview_select_audio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogPreviewSelectAudioFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if cover_container and select_button are both absent, the
      // error names cover_container.
      id = R.id.cover_container;
      Container coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.select_button;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the arguments follow the
      // constructor's order, where durationTextView and titleTextView share a type and could be
      // swapped without a compile error.
      return new CreateVlogPreviewSelectAudioFragmentBinding((ConstraintLayout) rootView,
          coverContainer, coverImageView, durationTextView, selectButton, titleTextView);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
