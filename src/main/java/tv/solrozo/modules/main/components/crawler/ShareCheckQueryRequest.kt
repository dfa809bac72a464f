/*
 * Account request to the app API path solrozo/share/check/query, sending the given task id wrapped
 * in a TaskResponse.
 */
package tv.solrozo.modules.main.components.crawler

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class ShareCheckQueryRequest(taskId: String) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "solrozo/share/check/query",
    null,
     TaskResponse(taskId)
)
