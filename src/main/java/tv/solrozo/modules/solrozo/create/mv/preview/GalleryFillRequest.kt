package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * Sends the given body to the cover fill submit path on the app API base URL.
 */
class GalleryFillRequest(body: GalleryFillBody) :
    BaseAccountRequest(
        basePath = getAppApiBaseUrl(),
        urlPath = "/solrozo/cover/fill/submit",
        requestBody = body
    )
