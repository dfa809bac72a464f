package tv.solrozo.main.create.action

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Asks for the autofill render state of one draft, identified by draftId.
 */
class QueryAutoFillRenderWorkRequest(draftId: Int)
    : BaseAccountRequest<QueryAutoFillRenderWorkResponse>(
    "solrozo/autofill/renderer/query",
    param = AutoFillRenderWorkResponse(draftId)
)
