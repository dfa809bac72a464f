/*
 * Marks where a media file is kept: database or SD card.
 */
package tv.solrozo.main.io

enum class MediaFileStorage {
    Database,
    SDCard
}
