/*
 * Wraps a single id in a request for the denoise query path.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * The id is wrapped in DenoiseQueryRequestQueries and passed to the base class as its queries.
 */
class DenoiseQueryRequest(val id: String): BaseAccountRequest(
    getApiBaseUrl(),
    path = "solrozo/sing/denoise/query",
    queries = DenoiseQueryRequestQueries(id = id),
)
