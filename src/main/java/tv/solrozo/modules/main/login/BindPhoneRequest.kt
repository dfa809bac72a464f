/*
 * Builds an account-requiring request to user/bindphone on the API base URL, carrying the phone
 * number and verification code.
 */
package tv.solrozo.modules.main.login

import tv.solrozo.base.http.BaseRequireAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class BindPhoneRequest(phone: String, verifyCode: String) : BaseRequireAccountRequest(baseUrl = getApiBaseUrl(), path = "user/bindphone", body = BindPhoneRequestBody(phone, verifyCode))
