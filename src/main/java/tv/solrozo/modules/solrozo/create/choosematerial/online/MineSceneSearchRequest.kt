package tv.solrozo.modules.solrozo.create.choosematerial.online

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

/**
 * Targets solrozo/scene/mine under appApiBaseUrl; only the body differs per request.
 */
class MineSceneSearchRequest(body:MineSceneSearchRequestBody):BaseAccountRequest(appApiBaseUrl,"solrozo/scene/mine",null,null,body) {
}
