/*
 * Serializable model of one family member; no field has a default, so every field must be present
 * when it is decoded.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyMemberListModel(
    val user_id:Int,
    val icon:String,
    val user_name:String,
    val ranking:Int,
    val role:Int,
    val active_value:Int
):BaseModel()
