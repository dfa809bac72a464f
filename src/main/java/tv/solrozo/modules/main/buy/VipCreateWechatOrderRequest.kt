/*
 * Account request to the create_wechat_order endpoint on the app API base URL, sending its
 * arguments as queries through VipCreateOrderRequestBody.
 */
package tv.solrozo.modules.main.buy

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * Unlike the body, member_type has no default here.
 */
class VipCreateWechatOrderRequest(
    actFee: Int,
    days: Int,
    transactionId: String,
    member_type: String,
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "main/member/create_wechat_order",
    queries = VipCreateOrderRequestBody(
        actFee,
        days,
        transactionId,
        member_type
    )
)
