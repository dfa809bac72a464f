package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * A serializable family entry whose snake_case properties match JSON keys; badge_url may be absent
 * and then defaults to null.
 */
@Serializable
class FamilyListModel(
    val id: Int,
    val name: String,
    val room_id: Int,
    val icon: String,
    val active_value: Int,
    val member_count: Int,
    val ranking: Int,
    val is_member: Boolean,
    val badge_url: String? = null,
) : BaseModel()
