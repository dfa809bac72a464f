package tv.solrozo.libraries.ui.photoview;

import android.widget.ImageView;

import org.jetbrains.annotations.Nullable;

/**
 * x and y are proportions of the Drawable size rather than view pixels, and the view argument may
 * be null.
 */
public interface OnPhotoTapListener {
  /**
   * A callback to receive where the user taps on a photo. You will only receive a callback if
   * the user taps on the actual photo, tapping on 'whitespace' will be ignored.
   *
   * @param view
   * ImageView the user tapped.
   * @param x
   * where the user tapped from the of the Drawable, as percentage of the
   * Drawable width.
   * @param y
   * where the user tapped from the top of the Drawable, as percentage of
   * the Drawable height.
   */
  void onPhotoTap(@Nullable ImageView view, float x, float y);
}
