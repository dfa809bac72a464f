package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * Both arguments go into the body: the song id (optional) and the length to fill, which defaults
 * to 0.
 */
internal class GetStoryBoardInfoRequest(songId: Int? = null, fillDuration: Int = 0)
    : BaseAccountRequest(
    getAppApiBaseUrl(),
    "solrozo/mv/create/audio/storyboard/info",
    body = GetStoryBoardInfoRequestBody(
        songId,
        fillDuration)
)
