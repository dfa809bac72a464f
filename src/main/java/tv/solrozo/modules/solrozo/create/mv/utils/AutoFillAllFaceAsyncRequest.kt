/*
 * Sends an AutoFillAllFaceRequestBody to the face commit path, so only the path differs from
 * AutoFillAllAsyncRequest.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class AutoFillAllFaceAsyncRequest(
    body: AutoFillAllFaceRequestBody
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/mv/create/autofill/all/face/commit",
    body = body
)
