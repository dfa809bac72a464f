package tv.solrozo.libraries.ui.photoview;

/**
 * Callback when the scale changes
 */
public interface OnScaleChangedListener {
  /**
   * A single abstract method, so a lambda can be passed for this listener.
   */
  void onScaleChanged(float scaleFactor, float focusX, float focusY);
}
