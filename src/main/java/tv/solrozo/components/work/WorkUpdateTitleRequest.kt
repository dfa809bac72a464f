/*
 * Account request that wraps the id and new title in a WorkUpdateTitleRequestBody and sends it to
 * path solrozo/work/updateTitle on the app API base URL.
 */
package tv.solrozo.components.work

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class WorkUpdateTitleRequest(id:Int,title:String): BaseAccountRequest(
    baseUrl=appApiBaseUrl,
    path="solrozo/work/updateTitle",
    body=WorkUpdateTitleRequestBody(id, title)
)
