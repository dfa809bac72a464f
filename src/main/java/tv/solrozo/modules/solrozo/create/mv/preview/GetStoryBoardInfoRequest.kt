package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

/**
 * Both arguments go into the body; id is optional and index defaults to 0.
 */
internal class GetStoryBoardInfoRequest(id: Int? = null, index: Int = 0)
    : BaseAccountRequest(
    baseUrl = appApiBaseUrl(),
    "solrozo/mv/create/audio/storyboard/info",
    body = GetStoryBoardInfoRequestBody(
        id,
        index)
)
