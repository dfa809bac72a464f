package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 复制/编辑作品
 */

@Serializable
class CopyWorkParam (
    val id: Int,
    val edit: Boolean
): BaseModel()
