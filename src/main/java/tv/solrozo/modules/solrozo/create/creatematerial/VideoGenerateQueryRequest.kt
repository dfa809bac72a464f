/*
 * Account request that queries a video generation task by its id.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

/**
 * The caller's taskId goes into the body's task_id field, while the base URL and path stay fixed.
 */
class VideoGenerateQueryRequest(taskId: String) : BaseAccountRequest(
    baseUrl = appApiBaseUrl,
    path = "solrozo/mv/create/video/generate/query",
    body = VideoGenerateQueryBody(task_id = taskId)
)
