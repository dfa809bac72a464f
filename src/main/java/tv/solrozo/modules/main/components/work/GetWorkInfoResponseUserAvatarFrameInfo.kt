/*
 * Serializable avatar-frame data: an integer type, an optional image url, and a display scale
 * defaulting to 1.
 */
package tv.solrozo.modules.main.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkInfoResponseUserAvatarFrameInfo(
    val type: Int,
    val url: String? = null,
    val scale: Float = 1f,
) : BaseModel()
