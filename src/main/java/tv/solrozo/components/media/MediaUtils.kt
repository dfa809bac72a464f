package tv.solrozo.components.media

import android.net.Uri
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.libraries.utils.MD5Utils

/**
 * The same uri always yields the same thumbnail and info files, so repeated calls for one uri
 * share them.
 */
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
    // The thumbnail and info files are named after the MD5 of the uri
    val filenameMD5 = MD5Utils.md5OfString(uri.toString())
    // Arguments are positional, so artist, title and extName follow the constructor's order rather
    // than this function's.
    return MediaFile(
        id, uri, timeStamp, type, storage, duration,
        ComponentsFileManager.getThumbnailFile("${filenameMD5}_thumbnail"),
        ComponentsFileManager.getThumbnailFile("${filenameMD5}_info"),
        width, height, orientation, artist, title, extName
    )
}
