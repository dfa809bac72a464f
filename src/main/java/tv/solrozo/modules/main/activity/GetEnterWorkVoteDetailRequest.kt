package tv.solrozo.modules.main.activity

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * 投票记录
 */
class GetEnterWorkVoteDetailRequest(
    activityId: Int,
    page: Int,
    seq: String
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/activity/join/poll/history",
    body = ActivitySeqRequestBody(activityId,page,seq)
)
