/*
 * Serializable user record; property names like user_id serve as the serialized keys, since
 * nothing renames them.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyActivityUserInfo(
    val user_id: Int,
    val icon: String,
    val user_name: String,
    val role: Int,
    val create_time: String,
) : BaseModel()
