/*
 * Serializable user with required id, sex, name and image; user_image stays mutable, and a missing
 * avatar_frame_new decodes as null.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoResponseUser(
    val id: Int,
    val sex: Int,
    var user_image: String,
    val user_name: String,
    val avatar_frame_new: UserVideoResponseUserAvatarFrameInfo? = null,
) : BaseModel()
