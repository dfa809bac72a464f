/*
 * Callback for touch gestures: drag deltas, fling start and velocity, scale with a focus point,
 * and a combined transform.
 */
package tv.solrozo.libraries.ui.photoview;

public interface OnGestureListener {
  void onDrag(float dx, float dy);

  void onFling(float startX, float startY, float velocityX, float velocityY);

  void onScale(float scaleFactor, float focusX, float focusY);
  
  void onTransform(float scale, float rotationDegree, float offsetX, float offsetY, float mode);
}
