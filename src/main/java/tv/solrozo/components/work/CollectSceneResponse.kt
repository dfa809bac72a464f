/*
 * Serializable response whose only field is the boolean collected, decoded through
 * kotlinx.serialization.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CollectSceneResponse(val collected: Boolean) : BaseModel()
