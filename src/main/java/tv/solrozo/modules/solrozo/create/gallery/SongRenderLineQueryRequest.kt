/*
 * Queries a line render task, wrapping the task id in a TaskIdResponse body.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class SongRenderLineQueryRequest(taskId: String) : BaseAccountRequest(getAppApiBaseUrl(), "solrozo/cover/render/line/query", body = TaskIdResponse(taskId)) {

}
