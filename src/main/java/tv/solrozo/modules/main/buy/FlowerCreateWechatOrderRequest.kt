/*
 * Builds an account request to the app API's flower WeChat order path. The act fee, amount and
 * transaction id are placed into a DirectPayRequestBody and sent as its body.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class FlowerCreateWechatOrderRequest(actFee: Int, amount: Int, transactionid: String) :
    BaseAccountRequest(
        baseUrl = appApiBaseUrl,
        path = "main/flower/create_wechat_order",
        body = DirectPayRequestBody(
            act_fee = actFee,
            amount = amount,
            transaction_id = transactionid
        ),
    )
