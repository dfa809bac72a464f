/*
 * Serializable user record nested in UserVideoResponse, where avatar_frame_new decodes to null
 * when absent and user_image stays reassignable after decoding.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoResponseUser(
    val id: Int,
    val sex: Int,
    var user_image: String,
    val user_name: String,
    val avatar_frame_new: UserVideoResponseUserAvatarFrameInfo? = null
) : BaseModel()
