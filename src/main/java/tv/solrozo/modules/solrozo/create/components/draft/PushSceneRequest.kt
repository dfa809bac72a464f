/*
 * Account request that sends a PushSceneRequestBody to the solrozo/pushScene path under the API
 * base URL.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class PushSceneRequest(body: PushSceneRequestBody) : BaseAccountRequest(getApiBaseUrl(), "solrozo/pushScene", body = body)
