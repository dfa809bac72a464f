/*
 * Serializable record of one family join application, holding applicant details and a status that
 * can be changed in place.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class KaraokeApplyItemModel(
    val id: Int,
    val family_id: Int,
    val user_id: Int,
    val icon: String,
    val user_name: String,
    val create_time: String,
    val message: String,
    var status: Int,
) : BaseModel()
