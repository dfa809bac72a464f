/*
 * Serializable model pairing an initiator user and a receiver user with an integer grade and a
 * scheme string.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CPData(
    val initiator: User,
    val receiver: User,
    val grade: Int,
    val scheme: String
) : BaseModel()
