/*
 * Account request that sends a scene search body to the solrozo/scene/search path of the app API.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class SceneSearchRequest(val searchBody: SceneSearchRequestBody) : BaseAccountRequest(
    baseUrl = appApiBaseUrl,
    "solrozo/scene/search",
    body = searchBody
)
