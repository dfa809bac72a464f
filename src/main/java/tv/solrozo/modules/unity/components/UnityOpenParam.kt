/*
 * Serializable parameters naming a scene, with optional room and garden data that both default to
 * null.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityOpenParam(
    val scene: String,
    val roomInfo: UnityRoomInfoData? = null,
    val gardenInfo: UnityGardenInfoData? = null
) : BaseModel()
