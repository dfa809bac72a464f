package tv.solrozo.main.main.component.model

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

/**
 * The endpoint path comes from the list type; start and seq go in the request model.
 */
class VideoListRequest constructor(type: VideoListType, start: Int, seq: String) :
    BaseAccountRequest(
        baseUrl = apiBaseUrl, path = type.path,
        queries = VideoListRequestQueries(
            start = start,
            seq = seq
        )
    )
