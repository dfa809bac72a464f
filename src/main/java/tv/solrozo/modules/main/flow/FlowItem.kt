/*
 * A serializable model that pairs a flow item's scene content with its user.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowItem(
    val scene: FlowItemContent,
    val user: FlowUser
) : BaseModel()
