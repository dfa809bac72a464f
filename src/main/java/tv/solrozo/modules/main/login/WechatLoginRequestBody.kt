/*
 * Serializable payload for WechatLoginRequest: the WeChat code plus channel and device fields;
 * type defaults to 2.
 */
package tv.solrozo.modules.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WechatLoginRequestBody(
    val code: String,
    val channel_id: String,
    val phone_imei: String,
    val udid: String,
    val phone_versions: String,
    val phone_model: String,
    val phone_name: String,
    val type: Int = 2
) : BaseModel()
