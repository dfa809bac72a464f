/*
 * Builds an account request to the app API's audio search path, asking for fifty results from
 * offset start.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * Only start stays readable as a property; the query, artist and type arguments go only into the
 * query object.
 */
class OnlineSongSearchRequest(
    query: String,
    artist: String?,
    val start: Int,
    type: Int,
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "solrozo/audio/search",
    queries = OnlineSongSearchRequestQueries(
        query,
        artist,
        start,
        50,
        type,
    )
)
