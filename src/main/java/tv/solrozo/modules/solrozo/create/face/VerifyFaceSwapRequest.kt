/*
 * Account request that sends the given body to the face scene verify path under the app API base
 * URL.
 */
package tv.solrozo.modules.solrozo.create.face

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class VerifyFaceSwapRequest(
    body: VerifyFaceSwapRequestBody,
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    path = "solrozo/mv/create/face/scene/verify",
    body = body,
)
