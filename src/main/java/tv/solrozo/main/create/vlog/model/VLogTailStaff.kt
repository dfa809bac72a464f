package tv.solrozo.main.create.vlog.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * VLog片尾配置-团队
 */
@Serializable
data class VLogTailStaff(
    val title: String,
    val name: String
) : BaseModel() {
}
