/*
 * Describes a serializable media file of a video template segment and derives both its download
 * source and its local cache location.
 */
package tv.solrozo.main.create.component

import java.io.File

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel
import tv.solrozo.main.io.FileManager

@Serializable
data class VideoTemplateSegmentFile(
    val path: String,
    val play: String? = null,
    val logo_path: String,
    val type: String,
    val rect_h: VideoTemplateSegmentFileCropRect? = null,
    val rect_s: VideoTemplateSegmentFileCropRect? = null,
    val rect_v: VideoTemplateSegmentFileCropRect? = null,
    val rotate: Int? = null,
    val start: Double?,
    val end: Double?,
    val duration: Double? = null,
    val width: Int,
    val height: Int,
    val scene: VideoTemplateSegmentFileScene? = null,
) : BaseModel() {
    /**
     * Uses play when it is non-null and otherwise falls back to path, so play = null yields path.
     */
    val downloadPath: String
        get() = this.play ?: this.path

    /**
     * Recomputed on each access from downloadPath, so the cache file follows whichever of play or
     * path is chosen.
     */
    val localPath: File
        get() = FileManager.getSceneCachePath(downloadPath)}
