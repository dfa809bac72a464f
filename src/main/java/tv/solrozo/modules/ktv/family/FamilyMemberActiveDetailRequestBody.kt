/*
 * Serializable family and user id pair, serialized under the snake_case names family_id and
 * user_id.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyMemberActiveDetailRequestBody(
    val family_id: Int, val user_id: Int
) : BaseModel()
