package tv.solrozo.modules.main.mine.selectwork

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * 参赛作品管理
 *
 * [workType] @see ActivityWorkType 作品类型
 */
class ActivityWorksListRequest(
    workType: ActivityWorkType,
) : BaseAccountRequest(
    baseUrl = getApiBaseUrl(),
    path = "solrozo/activityWorksList",
    body = ActivityWorksListRequestBody(
        type = workType.value,
    )
)
