/*
 * Requests creation of an Alipay membership order at main/member/create_alipay_order on the app
 * API base URL.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * In the body, price is sent as act_fee and duration as days, while transactionId and member_type
 * pass through unchanged.
 */
class VipCreateAlipayOrderRequest(price: Int, duration: Int, transactionId: String, member_type: String) :
    BaseAccountRequest(
        getAppApiBaseUrl(),
        path = "main/member/create_alipay_order",
        body = VipCreateOrderRequestBody(
            act_fee = price,
            days = duration,
            transaction_id = transactionId,
            member_type = member_type
            )
    )
