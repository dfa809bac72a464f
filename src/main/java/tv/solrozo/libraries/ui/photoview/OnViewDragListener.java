package tv.solrozo.libraries.ui.photoview;

/**
 * A callback to receive a callback when a view is dragged.
 *
 */
public interface OnViewDragListener {
  /**
   * A single abstract method, so a lambda can implement this listener.
   */
  void onViewDrag(float dx, float dy);
}
