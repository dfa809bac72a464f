/*
 * Builds an account request to the app API's image generation query path, sending the given taskId
 * as task_id in the body.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class ImageGenerateQueryRequest(
    taskId: String
): BaseAccountRequest(
    baseUrl = getAppApiBaseUrl(),
    path = "solrozo/mv/create/image/generate/query",
    body = ImageGenerateQueryRequestBody(
        task_id = taskId,
    ),
)
