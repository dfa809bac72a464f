/*
 * Serializable user record that carries a follow status; toUser passes the other five fields to
 * User by position and leaves out attention_status.
 */
package tv.solrozo.main.main.mine.ui

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.User

@Serializable
class FollowStateUser(
    val id: Int,
    val region_id: String,
    val sex: Int,
    var user_image: String,
    val user_name: String,
    val attention_status: Int,
) : BaseModel() {
    fun toUser(): User = User(id, region_id, sex, user_image, user_name)
}
