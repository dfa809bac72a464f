/*
 * Serializable query for a page of comments on a scene, bounded by start and limit.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetFlowCommentsQueries(
    val scene_id: Int,
    val scene_type: Int,
    val start: Int,
    val limit: Int
) : BaseModel()
