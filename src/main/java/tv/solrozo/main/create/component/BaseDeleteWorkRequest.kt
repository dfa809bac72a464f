package tv.solrozo.main.create.component

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl
import tv.solrozo.network.HTTPMethod

/**
 * Sends the given queries to solrozo/deleteWork with HTTP DELETE.
 */
open class BaseDeleteWorkRequest(queries: DeleteWorkQueries) : BaseAccountRequest(
    baseUrl = apiBaseUrl, path = "solrozo/deleteWork",
    queries = queries,
    method = HTTPMethod.DELETE,
)
