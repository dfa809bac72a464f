/*
 * Builds an account request that passes a caller-supplied AutoFillAllFaceRequestBody unchanged to
 * the autofill-all commit path.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class AutoFillAllAsyncRequest(
    body: AutoFillAllFaceRequestBody
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/mv/create/autofill/all/commit",
    body = body
)
