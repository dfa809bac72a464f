/*
 * Serializable pair of family and user ids, serialized under its snake_case property names as
 * keys.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyManagerMemberAddRequestBody(
    val family_id: Int,
    val user_id: Int
) : BaseModel()
