/*
 * Builds an account request for one page of the activity list endpoint.
 */
package tv.solrozo.modules.main.activity

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class GetActivityRequest(page: Int) : BaseAccountRequest(
    appApiBaseUrl, "solrozo/activity/list", queries = PageQuery(page)
)
