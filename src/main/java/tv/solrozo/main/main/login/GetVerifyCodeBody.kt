/*
 * Serializable body naming the phone that should receive a code, plus an integer type.
 */
package tv.solrozo.main.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetVerifyCodeBody(
    val phone: String,
    val type: Int,
) : BaseModel()
