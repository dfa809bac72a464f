/*
 * Serializable model holding a phone number and a verification string.
 */
package tv.solrozo.modules.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BindPhoneRequestBody(val phone: String, val verifyInt : String) : BaseModel()
