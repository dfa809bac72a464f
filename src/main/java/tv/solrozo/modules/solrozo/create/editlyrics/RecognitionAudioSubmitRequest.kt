/*
 * Wraps an audio URL, duration and optional title and author in a body for the recognition submit
 * path.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * getApiBaseUrl is called once for each request constructed.
 */
class RecognitionAudioSubmitRequest(
    url: String,
    duration: Int,
    title: String? = null,
    author: String? = null
) : BaseAccountRequest(
    baseUrl = getApiBaseUrl(),
    path = "solrozo/recognition/audio/submit",
    body = RecognitionAudioSubmitRequestBody(
        url = url,
        duration = duration,
        title = title,
        author = author
    )
)
