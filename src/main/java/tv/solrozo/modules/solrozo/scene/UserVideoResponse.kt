/*
 * Serializable model that pairs one UserVideoResponseUser with a list of MaterialFlowItemContent
 * entries under scene.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoResponse(
    val user: UserVideoResponseUser,
    val scene: List<MaterialFlowItemContent>
) : BaseModel()
