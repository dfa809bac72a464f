package tv.solrozo.modules.solrozo.scene

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

/**
 * Sends the upload body to solrozo/scene/upload/post on the app API.
 */
class SceneUploadRequest(
    body: SceneUploadRequestBody
) : BaseAccountRequest(
    appApiBaseUrl, "solrozo/scene/upload/post", body = body
)
