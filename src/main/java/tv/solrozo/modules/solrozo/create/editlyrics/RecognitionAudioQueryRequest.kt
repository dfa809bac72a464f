/*
 * Builds a request to the recognition audio query endpoint on the API base URL, with the task id
 * sent as its queries.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class RecognitionAudioQueryRequest(taskId: String) : BaseAccountRequest(
    getApiBaseUrl(),
    "solrozo/recognition/audio/query",
    queries = RecognitionAudioQueryRequestQueries(taskId = taskId)
)
