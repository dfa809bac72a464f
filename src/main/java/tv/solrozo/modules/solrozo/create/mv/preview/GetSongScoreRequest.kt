/*
 * Sends a GetSongScoreRequestBody to the MV creation total score path on the app API base URL
 * through BaseAccountRequest.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class GetSongScoreRequest(
    body: GetSongScoreRequestBody
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "solrozo/mv/create/total_score",
    body = body
)
