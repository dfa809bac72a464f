/*
 * Account request rather than a body: it sends a SceneSearchRequestBody to the
 * solrozo/scene/search/selected path of the app API.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class SelectedSceneSearchRequestBody constructor(val searchBody: SceneSearchRequestBody) :
    BaseAccountRequest(
        baseUrl = appApiBaseUrl,
        "solrozo/scene/search/selected",
        body = searchBody
    )
