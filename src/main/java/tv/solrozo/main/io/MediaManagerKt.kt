/*
 * Builds a MediaFile whose thumbnail and info cache files are named from the MD5 of the URI
 * string, so the same URI always maps to the same cache files.
 */
@file:JvmName("MediaManagerKt")

package tv.solrozo.main.io

import android.net.Uri
import tv.solrozo.utils.MD5Utils

fun createMediaFile(
    id: Long,
    uri: Uri,
    timeStamp: Long,
    type: MediaFileType,
    storage: MediaFileStorage,
    duration: Long,
    width: Int,
    height: Int,
    orientation: Int,
    extName: String,
    artist: String = "",
    title: String = ""
): MediaFile {
    val hashCode = MD5Utils.getMD5String(uri.toString())
    // Arguments are positional: the two cache files come before width, and artist and title come
    // after orientation.
    return MediaFile(
        id,
        uri,
        timeStamp,
        type,
        storage,
        duration,
        FileManager.getMediaThumbnailCacheFile("${hashCode}_thumbnail"),
        FileManager.getMediaThumbnailCacheFile("${hashCode}_info"),
        width, height, orientation, artist, title, extName
    )
}
