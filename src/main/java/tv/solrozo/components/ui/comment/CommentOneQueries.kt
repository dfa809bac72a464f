/*
 * Serializable query holding integer scene_id and scene_type, plus a nullable seq string.
 */
package tv.solrozo.components.ui.comment

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentOneQueries(
    val scene_id: Int,
    val scene_type: Int,
    val seq: String?,
) : BaseModel()
