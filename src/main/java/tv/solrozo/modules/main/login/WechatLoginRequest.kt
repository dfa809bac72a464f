/*
 * Sends a WechatLoginRequestBody to user/wechatLogin under the API base URL.
 */
package tv.solrozo.modules.main.login

import tv.solrozo.base.http.BaseRequest
import tv.solrozo.base.http.getApiBaseUrl

class WechatLoginRequest(body: WechatLoginRequestBody) : BaseRequest(getApiBaseUrl(), "user/wechatLogin", body = body)
