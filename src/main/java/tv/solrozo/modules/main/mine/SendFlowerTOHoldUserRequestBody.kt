/*
 * Serializable request body whose type field holds the numeric SendFlowerType value.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SendFlowerTOHoldUserRequestBody(
    val user_id: Int,
    val type: Int,
    val hold_user_id: Int
): BaseModel()
