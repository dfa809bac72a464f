/*
 * Holds one comment record decoded with kotlinx.serialization; like_amount and like are mutable,
 * so a like count and state can change after decoding while the other fields stay fixed.
 */
package tv.solrozo.components.ui.comment

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Fields without defaults must be present in decoded input, while comment_id, receive_user_name,
 * is_vip and construction may be left out.
 */
@Serializable
class CommentResponseItem(
    val id: Int,
    val comment_id: Int?=null,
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
    val can_delete: Boolean,
    var like_amount: Int,
    var like: Boolean,
    val is_reply: Boolean,
    val receive_user_name: String = "",
    val is_vip: Boolean = false,
    val construction :CommentResponse? = null
): BaseModel()
