package tv.solrozo.modules.main.user

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Subclasses supply only the queries; base URL and the solrozo/userList path are fixed here.
 */
open class BaseUserVideoRequest(queries: UserVideoRequestQueries)
    : BaseAccountRequest(getApiBaseUrl(), "solrozo/userList", null, queries)
