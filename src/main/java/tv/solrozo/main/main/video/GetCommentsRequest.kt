/*
 * Account request to the getComments endpoint that fetches a scene's comments from an offset.
 */
package tv.solrozo.main.main.video

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class GetCommentsRequest(
    sceneId: Int, sceneType: Int, start: Int
) : BaseAccountRequest(apiBaseUrl, "solrozo/getComments", queries = GetCommentsQueries(sceneId, sceneType, start, 50)) {
}
