/*
 * Builds an account request that files a complaint on a joined task, sending the join task id and
 * image list to the app API.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class TaskComplaintRequest(
    joinTaskId: Int,
    images: List<String>,
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    path = "solrozo/share/task/join/complaint",
    body = TaskComplaintBody(
        join_task_id = joinTaskId,
        images = images,
    )
)
