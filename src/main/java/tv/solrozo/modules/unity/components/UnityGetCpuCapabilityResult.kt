/*
 * Serializable result that holds one integer CPU capability type.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityGetCpuCapabilityResult(val type: Int) : BaseModel()
