package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

/**
 * Sends the product id, count and transaction id as the request body; the caller reads the reply as
 * an empty model (success is the request not throwing).
 */
internal class BuyDiamondWithCoinRequest(productId: Int, count: Int, transactionId: String) :
    BaseAccountRequest(
        appApiBaseUrl, "main/diamond/pay_with_coin",
        body = DirectPayRequestBody(productId, count, transactionId)
    )
