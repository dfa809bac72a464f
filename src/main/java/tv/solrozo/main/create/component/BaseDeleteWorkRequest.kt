package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest
import tv.solrozo.network.HTTPMethod

/**
 * Sends the given queries to solrozo/deleteWork with HTTP DELETE.
 */
open class BaseDeleteWorkRequest(queries: DeleteWorkQueries) : BaseAccountRequest(
    path = "solrozo/deleteWork",
    queries = queries,
    method = HTTPMethod.DELETE,
)
