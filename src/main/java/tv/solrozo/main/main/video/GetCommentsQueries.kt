/*
 * Serializable query parameters that select one page of comments for a scene.
 */
package tv.solrozo.main.main.video

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetCommentsQueries(
    val scene_id: Int,
    val scene_type: Int,
    val start: Int,
    val limit: Int
) : BaseModel()
