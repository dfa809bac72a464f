/*
 * Builds a request for the scene category list path on the app API, carrying the given body.
 */
package tv.solrozo.modules.solrozo.create.face

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class FaceMaterialRequest(body: FaceMaterialRequestBody) : BaseAccountRequest(
    baseUrl = appApiBaseUrl,
    "/solrozo/scene/category/list",
    body = body,
)
