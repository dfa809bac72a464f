package tv.solrozo.main.create.component

/**
 * A draft is deleted through the work endpoint, using work_type 1.
 */
class DeleteDraftRequest(draftId: Int) : BaseDeleteWorkRequest(DeleteWorkQueries(
    work_id = draftId, work_type = 1
))
