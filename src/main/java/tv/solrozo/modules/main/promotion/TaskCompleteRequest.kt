/*
 * Builds an account request that marks a joined task complete, wrapping the join task id and
 * screenshot path in TaskCompleteBody.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class TaskCompleteRequest(
    joinTaskId: Int,
    screenshotPath: String,
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    path = "solrozo/share/task/join/complete",
    body = TaskCompleteBody(
        join_task_id = joinTaskId,
        screenshot_path = screenshotPath
    )
)
