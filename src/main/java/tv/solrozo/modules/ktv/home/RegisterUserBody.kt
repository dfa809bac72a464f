/*
 * Serializable request body that carries a single character id.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RegisterUserBody(
    val character_id: Int
) : BaseModel()
