/*
 * Serializable body for the collect request, holding the scene id and its type.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CollectSceneRequestQueries(val id: Int, val scene_type: Int) : BaseModel()
