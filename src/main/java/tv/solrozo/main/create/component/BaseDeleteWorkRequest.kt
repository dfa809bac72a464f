package tv.solrozo.main.create.component

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl
import tv.solrozo.base.http.HTTPMethod
import tv.solrozo.components.work.DeleteWorkQueries

/**
 * Sends the given queries to solrozo/deleteWork with HTTP DELETE.
 */
open class BaseDeleteWorkRequest(queries: DeleteWorkQueries) : BaseAccountRequest(
    baseUrl = apiBaseUrl, path = "solrozo/deleteWork",
    queries = queries,
    method = HTTPMethod.DELETE,
)
