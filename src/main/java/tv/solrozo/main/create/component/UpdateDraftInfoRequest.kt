package tv.solrozo.main.create.component

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

/**
 * Sends the given body to the solrozo/update/message API.
 */
class UpdateDraftInfoRequest(body: UpdateDraftInfoRequestBody) : BaseAccountRequest(
    baseUrl = apiBaseUrl, path = "solrozo/update/message",
    body = body
)
