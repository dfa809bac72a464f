/*
 * Serializable request body carrying a work ID and a user ID.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VipOtherRecoverRequestBody(
    val work_id: Int,
    val user_id: Int
) : BaseModel()
