package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 家族信息实体
 */
@Serializable
class KaraokeFamilyInfoModel(
    val id: Int,
    val name: String,
    val room_id: Int,
    val icon: String,
    val active_value: Int,
    val member_count: Int,
    val ranking: Int,
    val is_member: Boolean,
) : BaseModel()
