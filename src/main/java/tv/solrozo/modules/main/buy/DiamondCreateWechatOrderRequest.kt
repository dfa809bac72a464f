/*
 * Matches the Alipay diamond order request but targets the WeChat order endpoint with the same
 * body.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

internal class DiamondCreateWechatOrderRequest constructor(coin: Int, price: Int, transactionId: String) : BaseAccountRequest(
    appApiBaseUrl,
    "main/diamond/create_wechat_order",
    body = DirectPayRequestBody(coin, price, transactionId),
)
