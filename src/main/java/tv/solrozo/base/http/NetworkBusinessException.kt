package tv.solrozo.base.http

import kotlinx.serialization.json.JsonObject

/** 作为网络请求的业务层面错误数据 */
class NetworkBusinessException(
    val code: Int,
    message: String? = null,
    displayMessage: String? = null,
    val jsonData: JsonObject? = null,
    request: HttpRequest,
    cause: Throwable? = null
) : NetworkException(
    message = message,
    displayMessage = displayMessage,
    request = request,
    cause = cause
)
