/*
 * Serializable payment-result query whose order_id and transaction_id both default to null, so
 * either may be omitted.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryOrderPaymentResultQueries(
        val order_id: Long? = null,
        val transaction_id: String? = null,
) : BaseModel()
