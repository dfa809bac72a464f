/*
 * Sends the given md5, wrapped in SceneVerifyRequestBody, to solrozo/scene/upload/verify on the
 * app API.
 */
package tv.solrozo.modules.solrozo.scene

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class SceneVerifyRequest(
    md5: String
) : BaseAccountRequest(
    appApiBaseUrl, "solrozo/scene/upload/verify", body = SceneVerifyRequestBody(md5)
)
