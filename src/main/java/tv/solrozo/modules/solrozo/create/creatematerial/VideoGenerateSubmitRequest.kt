/*
 * Wraps a VideoGenerateSubmitBody in an account request sent to the submit path under the app API
 * base URL.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class VideoGenerateSubmitRequest(body: VideoGenerateSubmitBody) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/mv/create/video/generate/submit",
    body = body
)
