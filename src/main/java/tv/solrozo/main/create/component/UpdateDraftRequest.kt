package tv.solrozo.main.create.component

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

/**
 * Passes the draft id as queries, with no other argument, to solrozo/setUpdateTime.
 */
class UpdateDraftRequest(draftId: Int) : BaseAccountRequest(
    baseUrl = apiBaseUrl, path = "solrozo/setUpdateTime",
    queries = UpdateDraftRequestQueries(draftId),
)
