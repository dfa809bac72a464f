package tv.solrozo.modules.main.activity

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * 鲜花记录
 */
class GetEnterWorkFlowerDetailRequest(
    activityId: Int,
    page: Int,
    seq: String
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/activity/join/flower/history",
    body = ActivitySeqRequestBody(activityId,page,seq)
)
