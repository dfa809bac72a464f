package tv.solrozo.libraries.ui.photoview;

import android.widget.ImageView;

import org.jetbrains.annotations.Nullable;

/**
 * A single-method interface, so a lambda can serve; the ImageView may be null.
 */
public interface OnOutsidePhotoTapListener {
  /**
   * The outside of the photo has been tapped
   */
  void onOutsidePhotoTap(@Nullable ImageView imageView);
}
