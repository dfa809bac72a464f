/*
 * Face search body in which face_type and shape are required, last_id defaults to 0 and limit
 * defaults to 50.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneFaceSearchRequestBody(
    val face_type: List<Int>,
    val last_id: Int = 0,
    val limit: Int = 50,
    val shape: Int
) : BaseModel()
