/*
 * Builds an account request whose body is the given TaskReport, sent to the join-reported
 * share-task path under the app API base URL.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class JoinTaskReportRequest(taskReport: TaskReport) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/share/task/join/reported",
    body = taskReport
)
