/*
 * Serializable model holding one boolean, like; it extends BaseModel.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LikeResponse(
    val like: Boolean
) : BaseModel()
