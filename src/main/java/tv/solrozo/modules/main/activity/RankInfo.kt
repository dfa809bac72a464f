/*
 * Serializable ranking entry holding user identity, avatar, amount, position, and whether it
 * belongs to the viewer.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RankInfo(
    val amount: Int,
    val ranking: Int,
    val user_id: Int,
    val user_image: String,
    val user_name: String,
    val is_oneself: Boolean
)
    : BaseModel()
