package tv.solrozo.modules.main.activity

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * 礼品列表
 */
class GetGiftListRequest(
    page: Int,
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/gift/list",
    queries = PageQuery(page)
)
