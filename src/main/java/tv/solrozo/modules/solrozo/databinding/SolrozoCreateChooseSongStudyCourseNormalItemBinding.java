/*
 * Binds a course row with a cover image, a title, a study button, and a video duration icon and
 * text, all under a ConstraintLayout root. inflate creates the row and bind collects the five
 * children one by one. It leaves the block at the first absent child and throws
 * NullPointerException naming it. On success the private constructor stores the root and the five
 * views in final public fields, so a binding is either complete or never returned.
 */
package tv.solrozo.modules.solrozo.databinding;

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
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateChooseSongStudyCourseNormalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final Button studyButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView videoDurationImageView;

  @NonNull
  public final AppCompatTextView videoDurationTextView;

  private SolrozoCreateChooseSongStudyCourseNormalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull Button studyButton,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatImageView videoDurationImageView,
      @NonNull AppCompatTextView videoDurationTextView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.studyButton = studyButton;
    this.titleTextView = titleTextView;
    this.videoDurationImageView = videoDurationImageView;
    this.videoDurationTextView = videoDurationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseNormalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseNormalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params unless attachToParent is true, in which case it
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_study_course_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseNormalItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The five lookups run cover, study button, title, duration icon, duration text, and only the
    // first absent id is reported. A layout missing both title_text_view and
    // video_duration_text_view yields an error naming title_text_view.
    missingId: {
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.study_button;
      // This Button is tv.solrozo.libraries.ui.view.Button, not android.widget.Button; a view of
      // another type under this id throws ClassCastException.
      Button studyButton = ViewBindings.findChildViewById(rootView, id);
      if (studyButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.video_duration_image_view;
      AppCompatImageView videoDurationImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationImageView == null) {
        break missingId;
      }

      id = R.id.video_duration_text_view;
      AppCompatTextView videoDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The two ImageViews and
      // the two TextViews share types, so a swap would still compile and bind the wrong views.
      return new SolrozoCreateChooseSongStudyCourseNormalItemBinding((ConstraintLayout) rootView,
          coverImageView, studyButton, titleTextView, videoDurationImageView, videoDurationTextView);
    }
    // This line is reached only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
