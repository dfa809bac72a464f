package tv.solrozo.main.create.component

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Sends the body to "solrozo/pushAudio" through BaseAccountRequest.
 */
class PushAudioRequest(body: PushAudioRequestBody) :
    BaseAccountRequest("solrozo/pushAudio", body = body)
