/*
 * Serializable model with the same single attention_status field as FollowResponse.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowStateResponse(
    val attention_status: Int // 0未关注 1已关注 2互相关注
) : BaseModel()
