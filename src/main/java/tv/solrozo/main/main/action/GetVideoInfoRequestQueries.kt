/*
 * Serializable query parameters, an id and a scene_type, for GetVideoInfoRequest.
 */
package tv.solrozo.main.main.action

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetVideoInfoRequestQueries(
    val id: Int,
    val scene_type: Int,
) : BaseModel()
