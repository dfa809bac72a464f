/*
 * Account request to the subtitle work list path; its body carries only the caller's start offset.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class SubtitleWorkRequest(
    val start: Int
) : BaseAccountRequest(
    getAppApiBaseUrl(),
    path = "solrozo/work/subtitle/list",
    body = SubtitleWorkRequestBody(start = start)
) {
}
