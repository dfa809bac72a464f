/*
 * Serializable user profile record; scale is the only optional field and defaults to 1 when absent
 * from the input.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserInfoResponseCpUserData(
    val id: Int,
    val user_image: String,
    val user_name: String,
    val sex: String,
    val avatar_frame: String,
    val scale: Float = 1f,
): BaseModel()
