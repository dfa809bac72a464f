package tv.solrozo.main.create.component

import tv.solrozo.base.BaseModel

/**
 * 发布场景
 */
@kotlinx.serialization.Serializable
class PushSceneRequestBody(
    val draft_id: Int,
    val type: Int,
    val source: Int,
    val scene_id: Int?,
    val photo_md5: String,
    val width: Int,
    val height: Int,
    val duration: Double,
    val path: String,
    val logo_path: String,
    val size: Long,
    val hd: Boolean
): BaseModel()
