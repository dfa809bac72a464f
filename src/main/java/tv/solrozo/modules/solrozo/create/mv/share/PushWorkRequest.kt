/*
 * Account request that sends a PushWorkRequestBody to the solrozo/pushWork path under the API base
 * URL.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class PushWorkRequest(body: PushWorkRequestBody) : BaseAccountRequest(
    getApiBaseUrl(),
    "solrozo/pushWork",
    body = body
)
