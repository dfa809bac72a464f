/*
 * Kotlinx-serializable response describing a VIP discount offer; its product is nullable, so the
 * offer may come without one.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetVipDiscountResponse(
    val is_show:Boolean,
    val is_new_user:Boolean,
    val expire_countdown:Long,
    val product: MemberProduct?
) : BaseModel() {
}
