/*
 * Serializable result model that carries the screen dpi as a float.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityGetDPIResult(
    /** 屏幕 dpi */
    val dpi: Float,
) : BaseModel()
