/*
 * Event naming a selected page by parent tag and position, with a start flag.
 */
package tv.solrozo.main.main.video

data class VideoPlayerViewPagerSelectEvent(
    val parentTag: String,
    val position: Int,
    val start: Boolean
)
