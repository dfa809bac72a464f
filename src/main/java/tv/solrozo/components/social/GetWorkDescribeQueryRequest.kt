/*
 * Account request to path main/work/describe/query on the app API base URL, whose body wraps the
 * given task id.
 */
package tv.solrozo.components.social

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class GetWorkDescribeQueryRequest(taskId: String) : BaseAccountRequest(
    appApiBaseUrl, "main/work/describe/query",
    body = GetWorkDescribeSubmitResponse(taskId)
)
