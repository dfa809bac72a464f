/*
 * Serializable body that pairs a phone number with a verifyInt string.
 */
package tv.solrozo.main.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BindPhoneRequestBody(
    val phone: String,
    val verifyInt: String,
) : BaseModel()
