/*
 * Serializable reply sent to Unity: the request id and its result string.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityCallbackData(
    val id: String,
    val result: String?
) : BaseModel()
