/*
 * Account request aimed at the scene commit path on the app API base URL, carrying the given
 * submit body.
 */
package tv.solrozo.modules.solrozo.create.face

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class FaceSwapRequest(body: SubmitFaceSwapRequestBody) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "solrozo/mv/render/face/scene/commit",
    body = body
)
