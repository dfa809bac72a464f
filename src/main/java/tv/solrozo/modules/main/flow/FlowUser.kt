/*
 * Serializable user record; only user_image can be reassigned, and the avatar frame defaults to
 * null.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowUser(
    val id: Int,
    val sex: Int,
    var user_image: String,
    val user_name: String,
    val avatar_frame_new: FlowUserAvatarFrameInfo? = null
) : BaseModel()
