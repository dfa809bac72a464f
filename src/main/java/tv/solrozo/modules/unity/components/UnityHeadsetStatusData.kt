/*
 * Serializable model, based on BaseModel, wrapping one boolean headset status.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityHeadsetStatusData(
    val status: Boolean,
): BaseModel()
