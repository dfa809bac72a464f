/*
 * Serializable profile of one CP partner, including the avatar and its frame.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Scale falls back to 1f when the payload omits it; the other fields are required.
 */
@Serializable
class GetUserDataResponseCpUser(
    val id: Int,   //用户id
    val user_image: String,   // 用户头像
    val user_name: String,
    val sex: String,
    val avatar_frame: String, // 用户头像框
    val scale: Float = 1f //头像框 缩放大小
) :BaseModel()
