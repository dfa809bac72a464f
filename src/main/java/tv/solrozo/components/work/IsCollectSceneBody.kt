/*
 * Serializable model carrying one integer id; it extends BaseModel.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class IsCollectSceneBody(
    val id: Int
) : BaseModel()
