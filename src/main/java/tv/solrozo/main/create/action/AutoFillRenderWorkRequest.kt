/*
 * Sends an AutoFillRenderWorkRequestBody to the "solrozo/autofill/renderer/push" path under
 * apiBaseUrl through BaseAccountRequest.
 */
package tv.solrozo.main.create.action

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class AutoFillRenderWorkRequest(
    body: AutoFillRenderWorkRequestBody
) : BaseAccountRequest(
    apiBaseUrl, "solrozo/autofill/renderer/push",
    body = body,
)
