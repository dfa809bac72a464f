/*
 * Describes one account API call that pays for flowers with coins, wrapping coin, amount and
 * transaction id in the request body.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class BuyFlowersWithCoinRequest(amount: Int, coin: Int, transactionId: String) :
    BaseAccountRequest(
        getAppApiBaseUrl(),
        "main/flower/pay_with_coin",
        body = DirectPayRequestBody(coin, amount, transactionId)
    )
