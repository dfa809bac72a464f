/*
 * Account request to "user/verify" under apiBaseUrl, with a GetVerifyCodeBody built from phone and
 * type.
 */
package tv.solrozo.modules.main.login

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl

class GetVerifyCodeRequest(phone: String, type: Int):
    BaseAccountRequest(apiBaseUrl, "user/verify", body = GetVerifyCodeBody(phone, type))
