/*
 * Serializable request body pairing a nullable song id with a fill duration.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetStoryBoardInfoRequestBody(
    val song_id: Int?,
    val fill_duration: Int
) : BaseModel()
