/*
 * Serializable cp data, where is_cp, grade and scheme are required, while initiator and receive
 * stay null when missing from the input.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserInfoResponseCpData(
    val is_cp: Boolean,
    val initiator: UserInfoResponseCpUserData? = null,
    val receive: UserInfoResponseCpUserData? = null,
    val grade: Int,
    val scheme: String
) :
    BaseModel()
