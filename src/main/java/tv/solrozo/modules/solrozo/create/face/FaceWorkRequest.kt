/*
 * Requests one page of face works from the app API and carries the page number in
 * FaceWorkRequestBody.
 */
package tv.solrozo.modules.solrozo.create.face

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class FaceWorkRequest(val page: Int) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    "solrozo/work/face/list",
    body = FaceWorkRequestBody(page)
)
