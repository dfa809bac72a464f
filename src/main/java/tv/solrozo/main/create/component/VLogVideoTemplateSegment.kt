/*
 * Turns a user's vlog segment config into a serializable template segment. Each resulting file
 * carries paths, crop rectangles for three aspect ratios, rotation, timing and size. The companion
 * create function maps the config's files one to one, keeping their order.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig

// Segment of a vlog video template, built from the user's segment config
@Serializable
data class VLogVideoTemplateSegment(
    val text: String,
    val title: String,
    val files: List<VideoTemplateSegmentFile>
) : BaseModel() {


    companion object {
        fun create(
            segmentConfig: VLogUserSegmentConfig,
            shape: Shape
        ): VLogVideoTemplateSegment {
            // A file's path is the scene path if present, then the upload path, then an empty
            // string. Upload and logo paths also fall back to empty strings, so no path is null;
            // with no scene and uploadPath "a.mp4", path becomes "a.mp4".
            val segment = VLogVideoTemplateSegment(
                text = segmentConfig.text,
                title = segmentConfig.title,
                files = segmentConfig.files.map { file ->
                    VideoTemplateSegmentFile(
                        path = file.scene?.path ?: file.uploadPath ?: "",
                        uploadPath = file.uploadPath ?: "",
                        uploadLogoPath = file.uploadLogoPath ?: "",
                        type = file.type.value,
                        cropRect16_9 = file.rectMap[Shape.R16_9]?.let {
                            // The 16:9 crop is null when rectMap has no Shape.R16_9 entry;
                            // otherwise x, y, w and h are copied field by field.
                            VideoTemplateSegmentFileCropRect(
                                x = it.x,
                                y = it.y,
                                w = it.w,
                                h = it.h
                            )
                        },
                        cropRect1_1 = file.rectMap[Shape.R1_1]?.let {
                            // A missing 1:1 entry leaves cropRect1_1 null rather than borrowing
                            // another ratio's rectangle.
                            VideoTemplateSegmentFileCropRect(
                                x = it.x,
                                y = it.y,
                                w = it.w,
                                h = it.h
                            )
                        },
                        cropRect9_16 = file.rectMap[Shape.R9_16]?.let {
                            // The same lookup and copy as above, keyed by Shape.R9_16.
                            VideoTemplateSegmentFileCropRect(
                                x = it.x,
                                y = it.y,
                                w = it.w,
                                h = it.h
                            )
                        },
                        rotate = file.rotate,
                        start = file.start,
                        end = file.end,
                        duration = file.duration,
                        width = file.width,
                        height = file.height,
                        scene = file.scene?.toVideoTemplateSegmentFileScene()
                    )
                }
            )
            return segment
        }
    }
}
