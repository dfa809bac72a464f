/*
 * Holds one request body's fields as read-only properties that kotlinx.serialization can encode,
 * on top of BaseModel.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PushWorkRequestBody(
    val draft_id: Int,
    val name: String,
    val logo_path: String,
    val scene_path: String,
    val scene_md5: String,
    val duration: Double,
    val width: Int,
    val height: Int,
    val location_id: String,
    val scene_text: String,
    val scene_integral: Int,
    val scene_gold: Int,
    val size: Long,
    val score: Double?,
    val logo_time: Double?,
    val allow_sing: Boolean? = null,
    val video_id: Int? = null,
    val is_hide: Boolean,
    val add_video_status: Int,
    val is_pip: Int,
    val is_copy: Boolean? = null,
    val is_edit: Int,
    val render_version: String,
    val is_chat: Boolean,
    val face_scenes: List<FaceScene>? = null,
    val activity_id: Int? = null,
) : BaseModel()
