/*
 * Serializable user record from scene search results, which can be converted into the app's User
 * model.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User

@Serializable
class SceneItemUser(
    val id: Int,

    /**
     * * 性别编号，由 Sex.fromIndex 转换
     */
    val sex: Int,
    var user_image: String,
    val user_name: String
) : BaseModel() {
    fun toUser(): User {
        // The image and the trailing null are passed by position, so they fill User's fourth and
        // fifth parameters.
        return User(
            id = id,
            sex = Sex.fromIndex(sex),
            name = user_name,
            user_image,
            null
        )
    }
}
