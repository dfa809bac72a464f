/*
 * Holds one user entry from a serializable search result and turns it into the UserData that the
 * follow-state list adapter shows, mapping the integer sex and attention_status codes through
 * Sex.fromIndex and FollowState.fromIndex.
 */
package tv.solrozo.modules.main.main.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.FollowState
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.modules.main.components.ui.UserData
import tv.solrozo.modules.main.components.ui.UserState

@Serializable
class SearchUser(
    val id: Int,
    val sex: Int,
    var user_image: String,
    val user_name: String,
    val attention_status: Int
) : BaseModel() {
    /**
     * The User is built from id, the mapped sex, name and image in that order, and UserState
     * always gets false as its second argument here.
     */
    fun toUserData(): UserData {
        return UserData(
            User(
                id,
                Sex.fromIndex(sex),
                user_name,
                user_image
            ),
            UserState(FollowState.fromIndex(attention_status), false)
        )
    }
}
