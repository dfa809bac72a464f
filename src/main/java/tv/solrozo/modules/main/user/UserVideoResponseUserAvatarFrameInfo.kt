/*
 * Serializable avatar frame settings with a required type; a missing url decodes as null and a
 * missing scale as 1.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoResponseUserAvatarFrameInfo(
    val type: Int,
    val url: String? = null,
    val scale: Float = 1f
) : BaseModel()
