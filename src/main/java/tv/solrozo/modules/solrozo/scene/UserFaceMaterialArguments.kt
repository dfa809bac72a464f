package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

/**
 * 参数
 */
@Serializable
class UserFaceMaterialArguments(
    val userId: Int,
) : BaseArguments()
