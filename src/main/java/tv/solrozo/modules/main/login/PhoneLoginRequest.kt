/*
 * Targets user/phoneLogin on the API base URL with the given body, leaving the HTTP method to
 * BaseRequest.
 */
package tv.solrozo.modules.main.login

import tv.solrozo.base.http.BaseRequest
import tv.solrozo.base.http.apiBaseUrl

class PhoneLoginRequest(requestBody: PhoneLoginRequestBody): BaseRequest(
    baseUrl = apiBaseUrl,
    path = "user/phoneLogin",
    body = requestBody
)
