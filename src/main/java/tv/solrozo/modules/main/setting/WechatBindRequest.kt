package tv.solrozo.modules.main.setting

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * Sends both WeChat ids to the solrozo/bind/wechat account route.
 */
class WechatBindRequest(unionId: String, openId: String) : BaseAccountRequest(
    getApiBaseUrl(), path = "solrozo/bind/wechat", body = WechatBindRequestBody(unionId, openId),
)
