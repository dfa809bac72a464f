/*
 * Serializable closing-credits model whose mutable staff list defaults to empty; titleText has no
 * backing field, so serialization skips it.
 */
package tv.solrozo.main.create.vlog.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * VLog片尾配置
 */
@Serializable
data class VLogTailConfig(
    val staff: ArrayList<VLogTailStaff> = arrayListOf()
) : BaseModel() {
    val titleText: String
        get() = ""
}
