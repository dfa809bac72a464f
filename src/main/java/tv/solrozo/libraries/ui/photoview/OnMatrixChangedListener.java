/*
 * Callback that receives a rectangle, possibly null, through onMatrixChanged.
 */
package tv.solrozo.libraries.ui.photoview;

import android.graphics.RectF;

import org.jetbrains.annotations.Nullable;

public interface OnMatrixChangedListener {
  void onMatrixChanged(@Nullable RectF rect);
}
