/*
 * Serializable message with an id, a path and optional string arguments.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityMessageData(
    val id: String,
    val path: String,
    val arguments: String?,
) : BaseModel()
