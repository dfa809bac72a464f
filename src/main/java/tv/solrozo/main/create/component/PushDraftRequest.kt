package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Sends the body to "solrozo/pushDraft" through BaseAccountRequest.
 */
class PushDraftRequest(body: PushDraftRequestBody) :
    BaseAccountRequest("solrozo/pushDraft", body = body)
