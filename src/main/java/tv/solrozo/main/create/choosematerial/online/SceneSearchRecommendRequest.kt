/*
 * Builds an account request that sends a SceneSearchRecommendRequestBody as the body to the
 * recommend search path under apiBaseUrl.
 */
package tv.solrozo.main.create.choosematerial.online

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class SceneSearchRecommendRequest(val requestBody: SceneSearchRecommendRequestBody) : BaseAccountRequest(
    apiBaseUrl, "solrozo/search/recommend", body = requestBody
)
