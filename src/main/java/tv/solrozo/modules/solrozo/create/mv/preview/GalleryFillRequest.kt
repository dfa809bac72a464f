/*
 * Sends a GalleryFillBody to the cover fill submit path on the app API base URL through
 * BaseAccountRequest.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class GalleryFillRequest(body: GalleryFillBody) :
    BaseAccountRequest(
        getAppApiBaseUrl(),
        "/solrozo/cover/fill/submit",
        body = body
    )
