/*
 * Serializable user model with id, sex, name and image; user_image stays mutable after decoding.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.main.flow.FlowUserAvatarFrameInfo

/**
 * If avatar_frame_new is absent from the input, it decodes as null.
 */
@Serializable
class GetMyWorksResponseUser(
    val id: Int,
    val sex: Int,
    var user_image: String,
    val user_name: String,
    val avatar_frame_new: FlowUserAvatarFrameInfo? = null
) : BaseModel()
