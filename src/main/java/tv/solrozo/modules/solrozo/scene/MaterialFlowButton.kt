package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 素材流，按钮
 */
@Serializable
class MaterialFlowButton(
    val text: String,
    val scheme: String = "",
    val type: Int = 0
) : BaseModel()
