/*
 * Asks the query_order_payment_result endpoint for payment status, passing an optional order id
 * and transaction id as queries; both default to null.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class VipQueryOrderPaymentResultRequest(
    orderId: Long? = null,
    transactionId: String? = null,
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "main/member/query_order_payment_result",
    queries = QueryOrderPaymentResultQueries(orderId, transactionId)
)
