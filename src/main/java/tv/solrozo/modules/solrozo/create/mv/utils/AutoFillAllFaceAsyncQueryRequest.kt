/*
 * Builds an account request for the face query path, reusing AutoFillAllAsyncQueryRequestBody, so
 * only the path differs from AutoFillAllAsyncQueryRequest.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class AutoFillAllFaceAsyncQueryRequest(task_id: String) : BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/mv/create/autofill/all/face/query",
    body = AutoFillAllAsyncQueryRequestBody(
        task_id = task_id
    )
)
