/*
 * Classifies a media file as photo, video or audio.
 */
package tv.solrozo.main.io

enum class MediaFileType {
	Photo,
	Video,
	Audio
}
