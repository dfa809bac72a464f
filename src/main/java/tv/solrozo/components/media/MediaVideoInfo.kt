/*
 * Holds a video's rotation degree, duration and pixel dimensions, each defaulting to zero.
 */
package tv.solrozo.components.media

class MediaVideoInfo constructor(
        val degree: Int = 0,
        val duration: Long = 0L,
        val width: Int = 0,
        val height: Int = 0,
)
