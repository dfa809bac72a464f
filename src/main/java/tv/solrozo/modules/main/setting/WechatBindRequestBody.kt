/*
 * Serializable body carrying the WeChat union_id and open_id for the bind route.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WechatBindRequestBody(val union_id: String, val open_id: String) : BaseModel()
