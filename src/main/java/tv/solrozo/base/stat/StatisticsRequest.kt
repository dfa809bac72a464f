package tv.solrozo.base.stat

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Posts to "solrozo/statistics/v2" under the API base URL.
 */
class StatisticsRequest(body: StatisticsRequestBody) : BaseAccountRequest(getApiBaseUrl(), "solrozo/statistics/v2",
        body = body)
