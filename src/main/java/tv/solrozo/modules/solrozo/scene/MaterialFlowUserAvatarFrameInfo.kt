/*
 * Serializable avatar frame data: a type code, an optional URL and a scale that defaults to one.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MaterialFlowUserAvatarFrameInfo(
    val type: Int,
    val url: String? = null,
    val scale: Float = 1f
) : BaseModel()
