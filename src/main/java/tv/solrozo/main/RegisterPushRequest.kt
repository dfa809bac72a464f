/*
 * Account request to the user/channel path under apiBaseUrl, sending the given body.
 */
package tv.solrozo.main

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class RegisterPushRequest(body: RegisterPushRequestBody) :
    BaseAccountRequest(apiBaseUrl, "user/channel", body = body)
