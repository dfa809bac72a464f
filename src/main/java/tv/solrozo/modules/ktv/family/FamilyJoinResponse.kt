/*
 * Serializable result of joining a family: a success flag and a message.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyJoinResponse(
    val succeed: Boolean,
    val message: String,
) : BaseModel()
