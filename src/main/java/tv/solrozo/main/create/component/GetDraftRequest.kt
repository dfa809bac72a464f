package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Fetches one page of the account's drafts, 50 per page.
 */
class GetDraftRequest(
    val page: Int,
) : BaseAccountRequest(
    "solrozo/mydrafts",
    queries = GetDraftRequestQueries(page, 50),
)
