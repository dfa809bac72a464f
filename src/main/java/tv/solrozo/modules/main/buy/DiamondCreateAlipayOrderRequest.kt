/*
 * Request that creates an Alipay order for a diamond purchase, sending coin, price and transaction
 * id.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

internal class DiamondCreateAlipayOrderRequest constructor(coin: Int, price: Int, transactionId: String) : BaseAccountRequest(
    appApiBaseUrl,
    "main/diamond/create_alipay_order",
    body = DirectPayRequestBody(coin, price, transactionId),
)
