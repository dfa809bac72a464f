/*
 * Account request that posts the given task id, wrapped in TaskIdResponse, to the call-word query
 * path.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class RewriteTipQueryRequest(task_id: String) :
    BaseAccountRequest(appApiBaseUrl, "solrozo/audio/lyric/rewrit/call_word/query", body = TaskIdResponse(task_id))
