/*
 * Describes the serializable reply carrying flower products, flower and coin balances, and a
 * purchase notice.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Mirrors the diamond response shape, swapping the diamond balance and item types for flower ones.
 */
@Serializable
class GetFlowerProductInfoResponse(
    val flower_amount: Int,
    val coin_amount: Int,
    val notice: BuyNotice,
    val items: List<FlowerProduct>,
    val mini_wechat_pay_username: String,
) : BaseModel()
