/*
 * Serializable avatar frame; a missing url becomes null and a missing scale becomes 1.0.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowUserAvatarFrameInfo(
    val type: Int,
    val url: String? = null,
    val scale: Float = 1.0f,
) : BaseModel()
