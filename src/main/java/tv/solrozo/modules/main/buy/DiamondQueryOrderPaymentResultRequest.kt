/*
 * Builds an account request that asks the app API for a diamond order's payment result. The order
 * id and transaction id both default to null and go into the queries.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class DiamondQueryOrderPaymentResultRequest(
    order_id: Long? = null,
    transaction_id: String? = null,
) : BaseAccountRequest(
    baseUrl = appApiBaseUrl,
    path = "main/diamond/query_order_payment_result",
    queries = QueryOrderPaymentResultQueries(order_id, transaction_id),
)
