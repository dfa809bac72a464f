/*
 * Serializable payload that holds two lists of member products with their matching pictures, a
 * mini-program payment username, and the button and renewal texts.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMemberProductInfoResponse(
    val items: List<MemberProduct>,
    val svip_items: List<MemberProduct>,
    val mini_wechat_pay_username: String,
    val pic: PicModel,
    val svip_pic: PicModel,
    val button_text: String,
    val renew_text: String
) : BaseModel()
