/*
 * Builds an account request that queries a prompt rewrite by task id on the app API.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

/**
 * Wraps taskId in PromptRewriteQueryBody.
 */
internal class PromptRewriteQueryRequest(taskId: String) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    "solrozo/mv/create/prompt/rewrite/query",
    body = PromptRewriteQueryBody(taskId),
)
