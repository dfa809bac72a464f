/*
 * Account request that posts a GetScoreRequestBody to the lyrics score path on the app API base
 * URL.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class GetScoreRequest(body: GetScoreRequestBody) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    "solrozo/mv/create/lyrics_score",
    body = body
) {
}
