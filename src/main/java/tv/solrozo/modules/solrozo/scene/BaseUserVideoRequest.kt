package tv.solrozo.modules.solrozo.scene

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Open so subclasses share the solrozo/userList endpoint, varying only the queries.
 */
open class BaseUserVideoRequest(queries: UserVideoRequestQueries) : BaseAccountRequest(
    getApiBaseUrl(),
    "solrozo/userList",
    queries = queries
)
