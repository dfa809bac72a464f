/*
 * Account request submitting an audio path to the recognition submit endpoint, wrapped in
 * RecognitionRequestBody.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class RecognitionRequest(audio_path: String) : BaseAccountRequest(
    appApiBaseUrl,
    "solrozo/cover/recognition/submit",
    body = RecognitionRequestBody(audio_path)
)
