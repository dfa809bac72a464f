package tv.solrozo.modules.solrozo.create.components.draft

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Same shape as PushAudioRequest, but posts to the solrozo/pushDraft path instead.
 */
class PushDraftRequest(
    body: PushDraftRequestBody
) : BaseAccountRequest(
    getApiBaseUrl(),
    path = "solrozo/pushDraft",
    body = body
)
