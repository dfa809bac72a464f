/*
 * Unchecked exception carrying a message, numeric code, context map and domain, showing its
 * message as display text.
 */
package tv.solrozo.base

import tv.solrozo.base.utils.Displayable

open class BusinessException(
    override val message: String? = null,       // 错误消息
    val code: Int = 0,                          // 自定义错误码
    val userInfo: Map<String, Any?>? = null,    // 错误的上下文或附加信息
    val domain: String? = null                  // 错误的领域或模块
) : RuntimeException(message), Displayable {
    override val displayMessage: String?
        get() = message

}
