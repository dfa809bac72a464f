/*
 * Holds per-screen state: the like count shown and a started flag.
 */
package tv.solrozo.main.main.video

import tv.solrozo.base.BaseViewModel

class VideoPlayerViewViewModel : BaseViewModel<VideoPlayerViewArguments>() {
    var likeCount = 0
    var started = false
}
