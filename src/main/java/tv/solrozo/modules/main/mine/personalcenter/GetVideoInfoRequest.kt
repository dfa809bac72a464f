/*
 * Account request fixed to the API base URL and the solrozo/obtainScene path, carrying whatever
 * queries object it is given.
 */
package tv.solrozo.modules.main.mine.personalcenter

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class GetVideoInfoRequest(queries: GetVideoInfoRequestQueries) : BaseAccountRequest(
    baseUrl = getApiBaseUrl(),
    path = "solrozo/obtainScene",
    queries = queries
)
