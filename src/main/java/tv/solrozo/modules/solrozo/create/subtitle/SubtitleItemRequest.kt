/*
 * Account-based request to the subtitle template list endpoint on the app API base URL, sending
 * cost type, title, scene and type id as a SubtitleItemRequestBody.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class SubtitleItemRequest(costType: Int, title: String, scene: Int, typeId: Int) : BaseAccountRequest(
    getAppApiBaseUrl(),
    "solrozo/template/subtitle/list",
    body = SubtitleItemRequestBody(costType, title, scene, typeId)
)
