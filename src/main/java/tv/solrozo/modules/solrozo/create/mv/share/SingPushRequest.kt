package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.HTTPMethod
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Sends the body with PUT to solrozo/sing/push under the API base URL.
 */
class SingPushRequest(body: SingPushRequestBody) : BaseAccountRequest(
    getApiBaseUrl(),
    "solrozo/sing/push",
    body = body,
    method = HTTPMethod.PUT
)
