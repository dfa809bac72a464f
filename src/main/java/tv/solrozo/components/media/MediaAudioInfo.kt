/*
 * Holds an audio item's duration, title and artist, defaulting to zero and empty strings.
 */
package tv.solrozo.components.media

class MediaAudioInfo(
    val duration: Long = 0L,
    val title: String = "",
    val artist: String = "",
)
