/*
 * Builds an account request for the autofill-all query path under the app API base URL, wrapping
 * the given task_id in AutoFillAllAsyncQueryRequestBody.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class AutoFillAllAsyncQueryRequest(task_id: String) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/mv/create/autofill/all/query",
    body = AutoFillAllAsyncQueryRequestBody(
        task_id = task_id
    )
)
