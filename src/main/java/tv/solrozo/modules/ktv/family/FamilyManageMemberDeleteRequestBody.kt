/*
 * Serializable body with a family id and a user id, whose JSON keys are the snake_case property
 * names.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyManageMemberDeleteRequestBody(
    val family_id: Int,
    val user_id: Int
) : BaseModel()
