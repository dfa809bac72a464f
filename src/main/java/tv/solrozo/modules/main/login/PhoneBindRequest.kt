/*
 * Describes a PUT to solrozo/user/phone/bind on the API base URL, carrying the phone and
 * verification code as an account request.
 */
package tv.solrozo.modules.main.login

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.HTTPMethod
import tv.solrozo.base.http.apiBaseUrl

class PhoneBindRequest(
    phone: String,
    verifyCode: String
) : BaseAccountRequest(
    baseUrl = apiBaseUrl,
    path = "solrozo/user/phone/bind",
    body = BindPhoneRequestBody(phone, verifyCode),
    method = HTTPMethod.PUT
)
