/*
 * Account request to the join-list path on the app API base URL; it wraps taskId and start into
 * GetMissionUserListQueries and leaves limit at its default of 20.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class GetMissionUserListRequest(
    taskId: Int,
    start: Int,
) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/share/reward/task/join/list",
    queries = GetMissionUserListQueries(taskId, start),
)
