/*
 * Account request to the recognition query endpoint, sending the given task ID as its body.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class RecognitionQueryRequest(taskId: String) : BaseAccountRequest(
    appApiBaseUrl,
    "solrozo/cover/recognition/query",
    body = TaskIdResponse(taskId)
)
