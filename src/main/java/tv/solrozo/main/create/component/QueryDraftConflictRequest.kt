package tv.solrozo.main.create.component

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

/**
 * Both constructor values are passed on only as queries for solrozo/queryConflict.
 */
class QueryDraftConflictRequest(val draft_id: Int, val update_time: Long): BaseAccountRequest(
    baseUrl = apiBaseUrl, path = "solrozo/queryConflict",
    queries = QueryDraftConflictRequestQueries(draft_id = draft_id, update_time = update_time)
)
