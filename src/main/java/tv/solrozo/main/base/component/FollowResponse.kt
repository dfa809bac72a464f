/*
 * Serializable model holding a single attention_status code, whose values line up with the value
 * field of FollowState.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FollowResponse(
    val attention_status: Int // 0未关注 1已关注 2互相关注
) : BaseModel()
