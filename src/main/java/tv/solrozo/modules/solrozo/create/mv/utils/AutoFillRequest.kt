/*
 * Builds an account request that sends an autofill body to the autofill line path.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class AutoFillRequest(body: AutoFillRequestBody) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    "mosaic/mv/create/autofill/line",
    body = body
)
