/*
 * Serializable request fields: the receiving user ID, the work ID and the flower amount.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GiveFlowerRequestBody(
    val receive_user_id: Int,
    val work_id: Int,
    val amount: Int
) : BaseModel()
