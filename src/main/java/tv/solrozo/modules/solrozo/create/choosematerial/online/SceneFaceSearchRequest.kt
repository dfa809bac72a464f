/*
 * Account request that sends a face search body to the scene face list path of the app API.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class SceneFaceSearchRequest(searchBody: SceneFaceSearchRequestBody) : BaseAccountRequest(
    appApiBaseUrl,
    path = "solrozo/scene/face/list",
    body = searchBody
)
