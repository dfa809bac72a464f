/*
 * Serializable model, based on BaseModel, that holds only a path string.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityGetShareDataResult(
    val path: String,
): BaseModel()
