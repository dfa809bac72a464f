/*
 * Holds one like-message entry for kotlinx.serialization; the property names are the serialized
 * keys, so renaming one changes the expected field.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetLikeMessageListResponseItem(
    val id: Int,
    val user_id: Int,
    val scene_id: Int,
    val like_time: Long,
    val status: Int,
    val receive_id: Int,
    val scene_path: String,
    val user_image: String,
    val user_name: String,
    val scene_type: Int,
) : BaseModel()
