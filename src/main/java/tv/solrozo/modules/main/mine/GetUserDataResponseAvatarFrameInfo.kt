/*
 * Serializable avatar frame with a type and URL; scale defaults to 1 when the input omits it.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetUserDataResponseAvatarFrameInfo(
    val type: Int,
    val url: String,
    val scale: Float = 1f
) : BaseModel()
