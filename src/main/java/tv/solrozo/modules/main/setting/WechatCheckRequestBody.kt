/*
 * Serializable body holding the single code field for the WeChat check request.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WechatCheckRequestBody(val code: String) : BaseModel()
