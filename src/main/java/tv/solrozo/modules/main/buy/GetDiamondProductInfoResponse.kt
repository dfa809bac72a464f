/*
 * Describes the serializable reply carrying diamond products, diamond and coin balances, and a
 * purchase notice.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetDiamondProductInfoResponse(
    val diamond_amount: Int,
    val coin_amount: Int,
    val notice: BuyNotice,
    val items: List<DiamondProduct>,
    val mini_wechat_pay_username: String,
) : BaseModel()
