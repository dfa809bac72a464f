package tv.solrozo.modules.main.flow

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Sends the body to the "solrozo/statistics/v2" path under the account API base URL.
 */
class BrowserVideoRequest(body: BrowserVideoRequestBody) : BaseAccountRequest(
    getApiBaseUrl(),
    "solrozo/statistics/v2",
    body = body
)
