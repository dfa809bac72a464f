/*
 * Exposes a VideoData and builds an argument string; implementers supply both.
 */
package tv.solrozo.components.ui.video.player

interface PlayableVideo {
    val video: VideoData

    fun createArgumentJsonString(): String
}
