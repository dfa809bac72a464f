package tv.solrozo.main.create.component

/**
 * A draft is deleted through the work endpoint, using type 1.
 */
class DeleteDraftRequest(draftId: Int) : BaseDeleteWorkRequest(DeleteWorkQueries(
    id = draftId, type = 1
))
