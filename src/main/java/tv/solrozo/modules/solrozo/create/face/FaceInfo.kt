/*
 * Serializable model of one face entry, holding timestamps, gender, icon, ids and state.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FaceInfo(
    val create_time: Long,
    val gender: Int,
    val icon: String,
    val id: Int,
    val state: Int,
    val update_time: Long,
    val user_id: Int
) : BaseModel()
