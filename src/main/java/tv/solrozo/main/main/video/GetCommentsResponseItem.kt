/*
 * Holds one serialized comment with author and scene fields; construction nests items of the same
 * type and defaults to null when omitted.
 */
package tv.solrozo.main.main.video

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetCommentsResponseItem(
    val id: Int,
    val scene_id: Int,
    val user_id: Int,
    val comment_text: String,
    val comment_time: Long,
    val receive_id: Int,
    val scene_path: String,
    val scene_type: Int,
    val user_image: String,
    val user_name: String,
    val sex: Int,
    val construction: List<GetCommentsResponseItem>? = null
) : BaseModel()
