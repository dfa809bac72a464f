/*
 * Account request that wraps the id and logo path in a WorkSetLogoRequestBody and sends it to path
 * solrozo/work/setLogo on the app API base URL.
 */
package tv.solrozo.components.work

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class WorkSetLogoRequest(id:Int,logoPath:String): BaseAccountRequest(
    baseUrl=appApiBaseUrl,
    path="solrozo/work/setLogo",
    body= WorkSetLogoRequestBody(id, logoPath)
)
