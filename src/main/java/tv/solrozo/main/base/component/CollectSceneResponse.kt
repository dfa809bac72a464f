/*
 * Reply to the collect request, holding the returned collect flag.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CollectSceneResponse(val collect: Boolean) : BaseModel()
