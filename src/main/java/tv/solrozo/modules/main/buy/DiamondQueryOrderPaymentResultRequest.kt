package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

/**
 * Both keys default to null, so callers may pass either the id or orderStr.
 */
class DiamondQueryOrderPaymentResultRequest(
    id: Long? = null,
    orderStr: String? = null,
) : BaseAccountRequest(
    baseURL = appApiBaseUrl,
    path = "main/diamond/query_order_payment_result",
    params = QueryOrderPaymentResultQueries(id, orderStr),
)
