package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Passes the draft id as queries, with no other argument, to solrozo/setUpdateTime.
 */
class UpdateDraftRequest(draftId: Int) : BaseAccountRequest(
    url = "solrozo/setUpdateTime",
    queries = UpdateDraftRequestQueries(draftId),
)
