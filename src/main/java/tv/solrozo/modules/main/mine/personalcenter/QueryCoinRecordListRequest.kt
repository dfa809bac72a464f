/*
 * Account request for the coin record list on the API base URL, passing page to the query model.
 */
package tv.solrozo.modules.main.mine.personalcenter

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class QueryCoinRecordListRequest(
    page: Int
) : BaseAccountRequest(
    baseUrl = getApiBaseUrl(),
    path = "solrozo/queryCoinRecordList",
    queries = QueryCoinRecordListRequestQueries(page)

)
