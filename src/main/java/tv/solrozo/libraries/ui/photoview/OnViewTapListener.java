package tv.solrozo.libraries.ui.photoview;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * A callback to receive where the user taps on a ImageView. You will receive a callback if
 * the user taps anywhere on the view, tapping on 'whitespace' will not be ignored.
 */
public interface OnViewTapListener {
  /**
   * Unlike OnPhotoTapListener, this fires for taps anywhere on the view; view may be null.
   */
  void onViewTap(@Nullable View view, float x, float y);
}
