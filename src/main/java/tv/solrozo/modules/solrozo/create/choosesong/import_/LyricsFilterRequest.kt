package tv.solrozo.modules.solrozo.create.choosesong.import_

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Sends the lyrics and their type to solrozo/lyric/filter on the API base URL.
 */
class LyricsFilterRequest(lyrics: String, type: String) :
    BaseAccountRequest(
        getApiBaseUrl(),
        path = "solrozo/lyric/filter",
        LyricsFilterRequestBody(
            lyrics,
            type = type
        )
    )
