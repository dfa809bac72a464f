/*
 * Builds an account request asking the app API for a flower order's payment result, sending
 * orderId as order_id and orderNo as transaction_id.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class FlowerQueryOrderPaymentResultRequest(
    orderId: Long? = null,
    orderNo: String? = null
) : BaseAccountRequest(
    appApiBaseUrl,
    path = "main/flower/query_order_payment_result",
    queries = QueryOrderPaymentResultQueries(
        order_id = orderId,
        transaction_id = orderNo,
    )
)
