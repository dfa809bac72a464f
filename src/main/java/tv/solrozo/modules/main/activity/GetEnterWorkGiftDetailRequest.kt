package tv.solrozo.modules.main.activity

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * 收到礼物记录
 */
class GetEnterWorkGiftDetailRequest(
    activityId: Int,
    page: Int,
    seq: String,
    extra: Int? = null
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/activity/join/diamond/history",
    body = ActivitySeqRequestBody(activityId,page,seq, extra)
)
