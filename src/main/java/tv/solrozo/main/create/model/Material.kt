/*
 * Describes one photo or video picked for a work: its source URI, position box x, y, w, h, trim
 * start and end, durations, rotation and pixel size. It serializes with the URI written as a
 * string. Position fields default to -1, and so does end.
 */
package tv.solrozo.main.create.model

import android.net.Uri
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.base.UriAsStringSerializer
import tv.solrozo.main.base.model.SceneInfo
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.isContent
import tv.solrozo.main.io.isFile
import tv.solrozo.main.io.isUrl

const val INVALID_SCENE_ID = 0

@Serializable
data class Material(
    val type: MaterialType,
    @Serializable(with = UriAsStringSerializer::class) val uri: Uri,

    val extName: String?,
    val thumbnail: String,
    val rotate: Int = 0,
    var x: Int = -1,
    var y: Int = -1,
    var w: Int = -1,
    var h: Int = -1,
    val start: Double = 0.0,
    val end: Double = -1.0,
    val duration: Double = 0.0,
    val videoDuration: Double = 0.0,
    val scene: SceneInfo? = null,
    var width: Int,
    var height: Int
) : BaseModel() {

    @Transient
    val path = getPath(uri, extName)

    companion object {
        // Checks run in order, and the first match wins. A file URI gives its own path, or an
        // empty string when that path is null. A URI matched by isUrl gives a cache path built
        // from its text. Content and all other URIs give the scene cache path for the URI.
        fun getPath(uri: Uri, extName: String?): String {
            return if (uri.isContent()) {
                FileManager.getSceneCachePath(uri, extName).absolutePath
            } else if (uri.isFile()) {
                uri.path ?: ""
            } else if (uri.isUrl()) {
                FileManager.getSceneCachePathWithUrl(uri.toString(), extName).absolutePath
            } else {
                FileManager.getSceneCachePath(uri, extName).absolutePath
            }
        }
    }
}
