/*
 * Holds the user fields of a work-info response, with an optional avatar frame.
 */
package tv.solrozo.modules.main.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only user_image can be reassigned after decoding; avatar_frame_new is null when absent.
 */
@Serializable
class GetWorkInfoResponseUser(
    val id: Int,
    val sex: Int,
    var user_image: String,
    val user_name: String,
    val avatar_frame_new: GetWorkInfoResponseUserAvatarFrameInfo?= null,
    ) : BaseModel()
