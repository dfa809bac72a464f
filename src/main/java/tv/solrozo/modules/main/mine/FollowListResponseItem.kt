/*
 * Serializable follow-list entry whose fields match the payload keys; toUserData turns it into the
 * UserData shape that UI components consume.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.components.user.FollowState
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.modules.main.components.ui.UserData
import tv.solrozo.modules.main.components.ui.UserState

@Serializable
class FollowListResponseItem (
    val id: Int,
    val region_id: String,
    val sex: Int,
    var user_image : String,
    val user_name: String,
    @SerialName("attention_status") val attentionStatus: Int,
    @SerialName("send_flower_status") var sendFlowerStatus : Boolean = false
){
    fun toUserData(): UserData {
        // The raw integers sex and attentionStatus go through Sex.fromIndex and
        // FollowState.fromIndex. sendFlowerStatus is false when the key is absent from the
        // payload.
        return UserData(User(id, Sex.fromIndex(sex), user_name, user_image), UserState(FollowState.fromIndex(attentionStatus), sendFlowerStatus))
    }
}
