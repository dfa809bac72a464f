/*
 * Serializable event record: a name plus string attributes, where the map itself may be null.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityEventPointData(val name: String, val attributes: Map<String, String>?) : BaseModel()
