/*
 * Builds a request that sends an ImageGenerateSubmitBody to the
 * solrozo/mv/create/image/generate/submit path under the app API base URL.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class ImageGenerateSubmitRequest(
    body: ImageGenerateSubmitBody,

    ) : BaseAccountRequest(getAppApiBaseUrl(), "solrozo/mv/create/image/generate/submit", body = body)
