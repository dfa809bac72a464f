package tv.solrozo.main.create.choosematerial.online

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Passes its payload as body, unlike SceneSearchRequest, which passes queries.
 */
class SceneSearchRecommendRequest(val requestBody: SceneSearchRecommendRequestBody) : BaseAccountRequest(
    "solrozo/search/recommend", body = requestBody
)
