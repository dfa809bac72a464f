/*
 * Serializable request parameters for a like: an integer scene id and scene type.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LikeRequestQueries(
    val scene_id: Int,
    val scene_type: Int
) : BaseModel()
