package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * mv 模版配置类
 */
@Serializable
class MVConfigSceneInfo(
    val id: Int,
    val logo_path: String,
    val path: String,
    val compress_path: String,
    val md5: String,
    val user_id: Int? = null,
    val is_face: Boolean = false,
    val face_type: Int = -1,
) : BaseModel()
