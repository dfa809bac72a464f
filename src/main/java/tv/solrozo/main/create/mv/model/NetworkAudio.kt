/*
 * Describes a remote audio track and derives local cache paths for its audio and cover from its
 * URL.
 */
package tv.solrozo.main.create.mv.model

import java.io.File
import java.net.URL

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import tv.solrozo.base.BaseModel
import tv.solrozo.main.io.FileManager
import tv.solrozo.utils.MD5Utils

/**
 * Both paths are computed at construction, so a malformed url throws here, and URLs that differ
 * only in their query string share one cache file.
 */
@Serializable
data class NetworkAudio(
    val url: String,
    val title: String,
    val artist: String,
    val cover: String,
    val lyrics: String
): BaseModel() {
    // Local cache files are named after the MD5 of the URL path
    @Transient
    val audioSavePath = FileManager.getAudioPath(MD5Utils.getMD5String(URL(url).path))

    /**
     * The "cover_" prefix keeps the cover's name distinct from the audio file built from the same
     * hash.
     */
    @Transient
    val coverSavePath = FileManager.getAudioPath("cover_" + MD5Utils.getMD5String(URL(url).path))
}
