/*
 * Declares an empty final class with no fields or methods.
 */
package tv.solrozo.components.ui.video.player;

public final class VideoPlayerViewPagerPresenterKt {
}
