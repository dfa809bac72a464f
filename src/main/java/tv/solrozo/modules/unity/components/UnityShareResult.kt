/*
 * Serializable result that UnityShareCommand returns, holding its success flag.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityShareResult(
    val success: Boolean
): BaseModel()
