/*
 * Serializable model that carries a single integer attention_status and extends BaseModel.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowResponse (
    val attention_status: Int
) : BaseModel()
