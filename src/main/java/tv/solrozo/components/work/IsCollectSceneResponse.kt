/*
 * Serializable model holding one boolean, collected; it extends BaseModel.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class IsCollectSceneResponse(
    val collected: Boolean
) : BaseModel()
