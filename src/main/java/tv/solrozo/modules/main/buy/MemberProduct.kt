/*
 * Kotlinx-serializable membership product that keeps prices as integers and display text as
 * ready-made strings.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MemberProduct(
    val name:String,
    val days:Int,
    val price:Int,
    val price_per_month_desc:String,
    val discount_desc:String,
    val discount_price:Int,
    val renew_desc:String,
    val iap_product_id:String,
    val mini_wechat_pay_url:String,
    val transaction_id:String,
    val member_type:String? = "vip"
) : BaseModel() {

}
