/*
 * Binds a loading view with a circular progress view, a progress text and a title text, laid out
 * directly inside a caller-supplied parent. inflate adds the layout's content to that parent and
 * then binds the parent itself, so getRoot returns the parent rather than a view owned by this
 * layout. bind checks the three children in order and stops at the first missing one.
 */
package tv.solrozo.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.R;
import tv.solrozo.libraries.ui.view.CircleProgressView;

@SuppressWarnings("ALL")
public final class LibrariesUiCircleProgressLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final AppCompatTextView progressTextView;

  @NonNull
  public final AppCompatTextView progressTitleTextView;

  private LibrariesUiCircleProgressLoadingViewBinding(@NonNull View rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull AppCompatTextView progressTextView,
      @NonNull AppCompatTextView progressTitleTextView) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.progressTextView = progressTextView;
    this.progressTitleTextView = progressTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesUiCircleProgressLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check gives a clear NullPointerException even though parent is marked non-null,
    // since the content is attached straight into it and it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the inflated content to parent. This is why
    // bind receives parent and searches its descendants.
    inflater.inflate(R.layout.libraries_ui_circle_progress_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LibrariesUiCircleProgressLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Because of this order, a layout missing both text views reports the progress text ID, since
    // that is the first one looked up.
    missingId: {
      id = R.id.circle_progress_view;
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      AppCompatTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.progress_title_text_view;
      AppCompatTextView progressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleTextView == null) {
        break missingId;
      }

      return new LibrariesUiCircleProgressLoadingViewBinding(rootView, circleProgressView,
          progressTextView, progressTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
