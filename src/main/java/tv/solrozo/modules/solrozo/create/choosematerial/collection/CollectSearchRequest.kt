/*
 * Builds an account request for the collected-scene search path under the app API base URL,
 * carrying the given body.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getAppApiBaseUrl

class CollectSearchRequest(val collectSearchBody: CollectSearchRequestBody) : BaseAccountRequest(
    getAppApiBaseUrl(),
    path = "solrozo/scene/search/collected",
    body = collectSearchBody
)
