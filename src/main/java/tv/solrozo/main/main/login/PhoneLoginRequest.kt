/*
 * Posts the phone login body to the user/phoneLogin endpoint.
 */
package tv.solrozo.main.main.login

import tv.solrozo.network.BaseRequest

class PhoneLoginRequest(body: PhoneLoginRequestBody) : BaseRequest("user/phoneLogin", body = body)
