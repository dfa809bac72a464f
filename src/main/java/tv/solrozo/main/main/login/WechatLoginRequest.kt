/*
 * Request that sends the given WeChat login body to the relative user/wechatLogin URL through
 * BaseRequest.
 */
package tv.solrozo.main.main.login

import tv.solrozo.network.BaseRequest

class WechatLoginRequest(body: WechatLoginRequestBody) : BaseRequest(
    url = "user/wechatLogin", body = body
)
