package tv.solrozo.modules.main.mine.selectwork

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * 参赛作品设置
 *
 * [workType] @see ActivityWorkType 作品类型
 * [workId] 作品id
 */
class ActivityRecommendWorksRequest(
    workType: ActivityWorkType,
    workId: Int,
) : BaseAccountRequest(
    baseUrl = getApiBaseUrl(),
    path = "solrozo/activityRecommendWorks",
    body = ActivityRecommendWorksRequestBody(
        type = workType.value,
        work_id = workId,
    )
)
