/*
 * Describes an audio track for serialization and works out where its audio and lyrics are stored
 * locally from the MD5 of the URL's path. URLs that differ only in host or query therefore map to
 * the same files.
 */
package tv.solrozo.main.create.mv.model

import java.io.File
import java.net.URL
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.main.io.FileManager
import tv.solrozo.utils.MD5Utils

@Serializable
data class MVAudio(
    val url: String,
    val cover: String,
    val title: String,
    val artist: String,
    val duration: Int = -1,
    val tag: List<String> = emptyList(),
    var uploadPath: String? = null,
) : BaseModel() {

    companion object {
        /**
         * Copies the network track's fields and uses -1 for a duration that is not yet known.
         */
        fun create(networkAudio: NetworkAudio): MVAudio {
            return MVAudio(
                url = networkAudio.url,
                title = networkAudio.title,
                artist = networkAudio.artist,
                cover = networkAudio.cover,
                duration = -1,
                tag = emptyList()
            )
        }
    }

    /**
     * Computed on every construction, including deserialization; a url without a valid protocol
     * makes URL() throw, so the object cannot be built.
     */
    @Transient
    val audioSavePath: File =
        FileManager.getAudioPath(MD5Utils.getMD5String(URL(url).path))

    @Transient
    val lyricsSavePath: File =
        FileManager.getLyricsPath(MD5Utils.getMD5String(URL(url).path))

    val lyricsExists: Boolean
        get() = lyricsSavePath.exists()
}
