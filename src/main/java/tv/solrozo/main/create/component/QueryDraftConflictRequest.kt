package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Both constructor values are passed on only as queries for solrozo/queryConflict.
 */
class QueryDraftConflictRequest(val draft_id: Int, val update_time: Long): BaseAccountRequest(
    postfix = "solrozo/queryConflict",
    queries = QueryDraftConflictRequestQueries(draft_id = draft_id, update_time = update_time)
)
