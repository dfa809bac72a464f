/*
 * Holds a login code plus device details as a serializable request body.
 */
package tv.solrozo.main.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Under kotlinx default settings, the default type of 2 is omitted from encoded output unless
 * encodeDefaults is enabled.
 */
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
