/*
 * Serializable model that pairs a scene's content with its user in one object.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MaterialFlowItem(
    val scene : MaterialFlowItemContent,
    val user : MaterialFlowUser
) : BaseModel()
