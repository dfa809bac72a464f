/*
 * Serializable BaseModel response holding union_id, open_id, change_bind and its change_bind_msg
 * text.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WechatCheckResponse(val union_id: String,val open_id: String,val change_bind: Boolean,val change_bind_msg: String): BaseModel()
