/*
 * Serializable model holding one scene string, built on BaseModel.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnitySceneInfoData(
    val scene: String
): BaseModel()
