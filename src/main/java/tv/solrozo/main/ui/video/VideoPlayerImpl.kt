/*
 * Names the two playback backends that VideoPlayerWrapper can create.
 */
package tv.solrozo.main.ui.video

import tv.solrozo.components.ui.video.ExoPlayerView

enum class VideoPlayerImpl {
    Exo,
    Ijk
}
