package tv.solrozo.libraries.ui.photoview;

import android.view.MotionEvent;

import org.jetbrains.annotations.Nullable;

/**
 * A callback to receive a callback when a fling from one single touch.
 *
 */
public interface OnSingleFlingListener {
  /**
   * Either MotionEvent may be null, so check both before use.
   */
  boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY);
}
