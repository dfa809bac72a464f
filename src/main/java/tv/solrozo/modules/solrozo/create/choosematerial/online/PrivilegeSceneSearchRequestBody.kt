/*
 * Account request that sends the given scene search body to the mine privilege path of the app
 * API.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class PrivilegeSceneSearchRequestBody(val searchBody: SceneSearchRequestBody) : BaseAccountRequest(
    appApiBaseUrl,
    path = "solrozo/scene/mine/privilege",
    body = searchBody
)
