package tv.solrozo.modules.solrozo.create.components.draft

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Sends the given body to the solrozo/pushAudio path on the getApiBaseUrl() host.
 */
class PushAudioRequest(
    body: PushAudioRequestBody
) : BaseAccountRequest(
    getApiBaseUrl(),
    path = "solrozo/pushAudio",
    body = body
)
