/*
 * Asks a delegate whether the pager item at a given position can be played.
 */
package tv.solrozo.components.ui.video.player;

public interface VideoPlayerViewPagerFragmentDelegate {
    boolean isItemPlayable(int position);
}
