/*
 * Holds one serializable scene file record and builds a SceneInfo from its five fields, passed
 * positionally in declaration order.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.SceneInfo

/**
 * Only compress_path has a default, so decoded input may omit it; every other field must be
 * present.
 */
@Serializable
data class VideoTemplateSegmentFileScene(
    val id: Int,
    val logo_path: String,
    val path: String,
    val compress_path: String = "",
    val md5: String
) : BaseModel() {

    /**
     * 转化为场景数据
     */
    fun toSceneInfo() = SceneInfo(
        id,
        logo_path,
        path,
        compress_path,
        md5,
    )
}
