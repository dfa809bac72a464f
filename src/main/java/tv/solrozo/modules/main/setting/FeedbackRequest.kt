package tv.solrozo.modules.main.setting

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

/**
 * 反馈请求
 * @param type 类型
 * @param image 反馈图片
 * @param content 反馈内容
 */
class FeedbackRequest(type: FeedbackType, image: String, content: String) : BaseAccountRequest(getApiBaseUrl(), "solrozo/feedback", body = FeedbackRequestBody(type.value, image, content))
