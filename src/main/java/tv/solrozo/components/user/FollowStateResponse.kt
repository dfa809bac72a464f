/*
 * Serializable model holding one integer, attention_status, on top of BaseModel.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowStateResponse(
    val attention_status: Int
) : BaseModel()
