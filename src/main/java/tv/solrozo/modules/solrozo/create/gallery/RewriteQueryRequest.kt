/*
 * Builds an account request to the lyric rewrite query path, passing only the task id wrapped in a
 * TaskIdResponse.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class RewriteQueryRequest(
    task_id: String
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "solrozo/audio/lyric/rewrit/query/v2",
    null,
    TaskIdResponse(task_id)
)
