/*
 * Holds a video's orientation, duration, width and height, each defaulting to zero.
 */
package tv.solrozo.main.io

class MediaVideoInfo(
    val orientation: Int = 0,
    val duration: Long = 0L,
    val width: Int = 0,
    val height: Int = 0
)
