package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest

/**
 * The path is fixed to "solrozo/pushScene"; callers supply only the body.
 */
class PushSceneRequest(body: PushSceneRequestBody) : BaseAccountRequest("solrozo/pushScene", body = body)
