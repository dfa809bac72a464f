/*
 * Decodes one fan entry from JSON and turns it into the UI's UserData, which pairs a User with its
 * UserState.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.components.user.FollowState
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.modules.main.components.ui.UserData
import tv.solrozo.modules.main.components.ui.UserState

/**
 * If send_flower_status is missing from the JSON, kotlinx.serialization leaves it at its default
 * of false.
 */
@Serializable
class FanListResponseItem(
    @SerialName("id") val userId: Int,
    @SerialName("region_id") val region_id: String,
    @SerialName("sex") val sex: Int,
    @SerialName("user_image") var user_image: String,
    @SerialName("user_name") val user_name: String,
    @SerialName("attention_status") val attentionStatus: Int,
    @SerialName("send_flower_status") var sendFlowerStatus: Boolean = false
) {
    /**
     * The integer codes for sex and attention_status are mapped through Sex.fromIndex and
     * FollowState.fromIndex, so their meaning depends on those mappings.
     */
    fun toUserData(): UserData {
        return UserData(
            User(userId, Sex.fromIndex(sex), user_name, user_image),
            UserState(FollowState.fromIndex(attentionStatus), sendFlowerStatus)
        )
    }
}
