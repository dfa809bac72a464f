package tv.solrozo.modules.main.activity

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * 报名作品列表
 */
class GetEnterWorkRequest(
    page: Int,
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/activity/join/list",
    queries = PageQuery(page)
)
