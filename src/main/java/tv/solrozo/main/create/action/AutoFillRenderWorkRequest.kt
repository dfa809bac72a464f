package tv.solrozo.main.create.action

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Sends the body to this fixed relative path.
 */
class AutoFillRenderWorkRequest(
    body: AutoFillRenderWorkRequestBody
) : BaseAccountRequest(
    "solrozo/autofill/renderer/push",
    body = body,
)
