/*
 * Serializable model carrying a phone number and an integer type.
 */
package tv.solrozo.modules.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetVerifyCodeBody(val phone: String, val type: Int) : BaseModel()
