/*
 * Serializable response that carries a single icon string.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RegisterUserResponse(
    val icon: String
) : BaseModel()
