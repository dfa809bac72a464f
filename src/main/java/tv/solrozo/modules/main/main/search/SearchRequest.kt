/*
 * Account request where searchType becomes the final path segment, and query and seq are sent as
 * serialized queries.
 */
package tv.solrozo.modules.main.main.search

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class SearchRequest(
    searchType: String,
    query: String?,
    val seq: String?,
) : BaseAccountRequest(
    baseUrl = getApiBaseUrl(),
    path = "solrozo/search/$searchType",
    queries = SearchRequestQueries(
        query = query,
        seq = seq,
    ),
)
