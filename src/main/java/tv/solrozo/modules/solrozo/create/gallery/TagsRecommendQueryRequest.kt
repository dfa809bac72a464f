package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * The task id defaults to empty and goes into the request body as a TagSubmitResponse.
 */
class TagsRecommendQueryRequest(task_id: String=""):BaseAccountRequest(
    getAppApiBaseUrl(),
    path = "solrozo/audio/tags/recommend/query",
    body = TagSubmitResponse(task_id)
)
