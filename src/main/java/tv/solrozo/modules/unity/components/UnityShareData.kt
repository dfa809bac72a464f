/*
 * Serializable parameter for UnityShareCommand, holding the image file path.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityShareData(
    val path: String,
): BaseModel()
