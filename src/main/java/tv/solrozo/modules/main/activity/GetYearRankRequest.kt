/*
 * Account request to the solrozo/activity/year/ranking path on the app API base URL, with the
 * given page passed as PageQuery(page).
 */
package tv.solrozo.modules.main.activity

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

internal class GetYearRankRequest(page: Int) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/activity/year/ranking",
    queries = PageQuery(page)
)
