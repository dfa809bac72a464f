/*
 * Serializable family member row; only role is a var, so it can change in place.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyManageMemberListModel(
    val user_id: Int,
    val icon: String,
    val user_name: String,
    var role: Int,
    val create_time: String
) : BaseModel()
