/*
 * Asks a delegate whether the item at a given position can be played.
 */
package tv.solrozo.components.ui.video.player;

public interface FaceMaterialPlayerFragmentDelegate {
    boolean isItemPlayable(int position);
}
