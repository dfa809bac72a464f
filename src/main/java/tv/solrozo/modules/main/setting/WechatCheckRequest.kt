/*
 * Posts an authorization code as a serialized body to the solrozo/bind/wechatCheck account route.
 */
package tv.solrozo.modules.main.setting

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class WechatCheckRequest(val code: String) : BaseAccountRequest(
    getApiBaseUrl(), path = "solrozo/bind/wechatCheck",
    body = WechatCheckRequestBody(code),
)
