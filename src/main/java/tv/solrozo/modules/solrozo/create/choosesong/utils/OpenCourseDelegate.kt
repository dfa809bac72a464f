/*
 * Player delegate whose isItemPlayable returns true for every index, whatever its value.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate

class OpenCourseDelegate: VideoPlayerViewPagerFragmentDelegate {
    override fun isItemPlayable(index: Int): Boolean {
        return true
    }
}
