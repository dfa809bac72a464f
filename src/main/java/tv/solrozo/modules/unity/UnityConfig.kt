/*
 * Serializable config for the Unity module, holding cpu_capability (default 1).
 */
package tv.solrozo.modules.unity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityConfig(var cpu_capability: Int = 1) : BaseModel()
