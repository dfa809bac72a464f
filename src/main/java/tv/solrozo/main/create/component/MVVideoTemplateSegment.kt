/*
 * Converts a scored template segment into an MVUserSegmentConfig. Each file that passes the filter
 * becomes an MVUserFile flagged as a template file, with its crop rectangles set per aspect shape.
 * The segment score is passed through unchanged.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.component.UrlManager
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.mv.model.MVUserFile
import tv.solrozo.main.create.mv.model.MVUserSegmentConfig

@Serializable
class MVVideoTemplateSegment(val files: List<VideoTemplateSegmentFile>, val score: Double) : BaseModel() {
    fun toMVUserSegmentConfig(isOwner: Boolean): MVUserSegmentConfig {
        // A file is dropped when its downloadPath is empty, or when the caller is not the owner
        // and the file has no scene. A non-owner keeps only files with both a scene and a download
        // path, while the owner also keeps scene-less files.
        return MVUserSegmentConfig(files.filter { !((!isOwner && it.scene == null) || (it.downloadPath.isEmpty())) }.map {
            MVUserFile(
                assetPath = it.localPath.absolutePath,
                logoURL = if (it.logo_path.isEmpty()) UrlManager.getCDNUrlWhenNotEmpty(it.scene?.logo_path ?: "") else UrlManager.getCDNUrl(it.logo_path),
                rotation = it.rotate ?: 0,
                type = if (it.type == UserFileType.PHOTO.value) UserFileType.PHOTO else UserFileType.VIDEO,
                duration = it.duration ?: 0.0,
                start = it.start ?: 0.0,
                end = it.end ?: -1.0,
                isTemplateFile = true,
                sceneInfo = it.scene?.toSceneInfo(),
                width = it.width,
                height = it.height,
                downloadPath = it.downloadPath,
            ).apply {
                // Each optional rect becomes the crop for one shape: rect_h for 16:9, rect_s for
                // 1:1 and rect_v for 9:16.
                setCropRect(Shape.R16_9, it.rect_h?.toMVCropRect())
                setCropRect(Shape.R1_1, it.rect_s?.toMVCropRect())
                setCropRect(Shape.R9_16, it.rect_v?.toMVCropRect())
            }
        }.toMutableList(), score)
    }
}
