/*
 * Holds one serializable visitor entry and turns it into a User by passing id, region_id, sex,
 * user_image and user_name by position.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.User

@Serializable
class VisitorListResponseItem(
    val id: Int,
    val user_image: String,
    val user_name: String,
    val sex: Int,
    val region_id: String,
    val signature: String,
    val visit_time_string: String
) : BaseModel() {

    /**
     * The arguments are positional, so their order must follow User's constructor; signature and
     * visit_time_string are left out.
     */
    fun toUser(): User {
        return User(
            id,
            region_id,
            sex,
            user_image,
            user_name
        )
    }
}
