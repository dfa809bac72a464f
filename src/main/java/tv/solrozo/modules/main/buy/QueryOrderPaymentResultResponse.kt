/*
 * Serializable payment-result reply; order_id and is_pay_succeed have no defaults, so decoding
 * needs both present.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryOrderPaymentResultResponse(
    val order_id: Long,
    val is_pay_succeed: Boolean
) : BaseModel()
