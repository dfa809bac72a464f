/*
 * Queries a song render task, wrapping the task id in a TaskIdResponse body.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class SongRenderQueryRequest(taskId: String) : BaseAccountRequest(getAppApiBaseUrl(), "solrozo/cover/render/song/query", body = TaskIdResponse(taskId)) {

}
