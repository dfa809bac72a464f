/*
 * Serializable payload for creating a membership order; member_type defaults to "vip" when
 * omitted.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VipCreateOrderRequestBody(
    val act_fee: Int,
    val days: Int,
    val transaction_id: String,
    val member_type: String = "vip"
) : BaseModel()
