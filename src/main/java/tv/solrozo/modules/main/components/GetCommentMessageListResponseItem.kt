/*
 * Holds one comment message: who commented, which scene it was on, what was said, when, its
 * status, and the commenter's name and image.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * kotlinx.serialization uses the snake_case property names as the field keys.
 */
@Serializable
class GetCommentMessageListResponseItem(
    val id: Int,
    val user_id: Int,
    val scene_id: Int,
    val comment_text: String,
    val comment_time: Long,
    val status: Int,
    val receive_id: Int,
    val scene_path: String,
    val user_image: String,
    val user_name: String,
    val scene_type: Int
) : BaseModel()
