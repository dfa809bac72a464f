/*
 * Serializable avatar frame data, where url stays null and scale becomes 1 when missing from the
 * input.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserInfoResponseAvatarFrameInfo(
    val type: Int,
    val url: String? = null,
    val scale: Float = 1f
) :
    BaseModel()
