package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Sends the given body to the solrozo/update/message API.
 */
class UpdateDraftInfoRequest(body: UpdateDraftInfoRequestBody) : BaseAccountRequest(
    api = "solrozo/update/message",
    body = body
)
