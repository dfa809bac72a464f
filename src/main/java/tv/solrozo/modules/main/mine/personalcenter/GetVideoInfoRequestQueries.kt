/*
 * Serializable query parameters id and scene_type, which GetVideoInfoRequest takes as its queries.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetVideoInfoRequestQueries(val id: Int, val scene_type: Int) : BaseModel()
