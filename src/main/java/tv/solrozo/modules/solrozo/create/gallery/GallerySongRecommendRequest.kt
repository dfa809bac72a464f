/*
 * Builds an account request to the app API's audio classify recommend path and sends the classify
 * id in its body.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class GallerySongRecommendRequest(
    val classifyId: Int
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/audio/classify/recommend",
    body = GallerySongRecommendRequestBody(classifyId),
)
