/*
 * Serializable payload for phone login. Field names appear as written, and verifyInt holds the
 * hashed code.
 */
package tv.solrozo.main.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PhoneLoginRequestBody(
    val phone: String,
    val verifyInt: String,
    val channel_id: String,
    val phone_imei: String,
    val udid: String,
    val phone_versions: String,
    val phone_model: String,
    val phone_name: String
) : BaseModel()
