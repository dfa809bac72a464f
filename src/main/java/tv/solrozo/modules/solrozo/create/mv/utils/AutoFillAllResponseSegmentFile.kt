/*
 * Wraps one serializable segment file record from an autofill response and converts it into a
 * draft segment config. The conversion copies fields into the segment, builds scene info from the
 * record's identity and face fields, and attaches fixed options.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigFileOptionsInfo
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigSceneInfo
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigSegmentFile

/**
 * Only is_face has a default, so input without it decodes as false; start and end may be null.
 */
@Serializable
class AutoFillAllResponseSegmentFile(
    val id: Int,
    val user_id: Int,
    val duration: Double,
    val width: Int,
    val height: Int,
    val shape: Int,
    val path: String,
    val md5: String,
    val size: Int,
    val compress_path: String,
    val compress_md5: String,
    val compress_size: Int,
    val logo_path: String,
    val logo_url: String,
    val cdn_play_url: String,
    val original_play_url: String,
    val use_amount: Int,
    val collected: Boolean,
    val start: Double?,
    val end: Double?,
    val is_face: Boolean = false,
    val face_type: Int,
) : BaseModel() {

    /**
     * A missing start becomes 0.0 and a missing end becomes -1.0. For example, start 2.0 and end
     * 5.0 give a duration of 3.0, while a null or 0.0 end keeps the record's own duration. The
     * type is always video.
     */
    fun toMVConfigSegmentFile() =
        MVConfigSegmentFile(
            path = path,
            compress_path = compress_path,
            logo_path = logo_path,
            type = "video",
            start = start ?: 0.0,
            end = end ?: -1.0,
            // With a positive end, the segment length is end minus start; otherwise the full duration
            duration = end
                .takeIf { it ?: 0.0 > 0.0 }
                ?.minus(((start ?: 0.0)))
                ?: duration,
            width = width,
            height = height,
            scene = MVConfigSceneInfo(
                id = id,
                logo_path = logo_path,
                path = path,
                compress_path = compress_path,
                md5 = md5,
                user_id = user_id,
                is_face = is_face,
                face_type = face_type
            ),
            options = MVConfigFileOptionsInfo(
                false,
                1.1
            )
        )
}
