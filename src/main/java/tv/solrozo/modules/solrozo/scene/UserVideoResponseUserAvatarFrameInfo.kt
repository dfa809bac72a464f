/*
 * Serializable avatar frame data, where a decode that omits url gives null and one that omits
 * scale gives 1f.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserVideoResponseUserAvatarFrameInfo(
    val type: Int,
    val url: String? = null,
    val scale: Float = 1f
) : BaseModel()
