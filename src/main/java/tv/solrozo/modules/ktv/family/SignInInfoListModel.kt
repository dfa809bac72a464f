package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 签到列表
 */
@Serializable
class SignInInfoListModel(
    val user_id: Int,
    val icon: String,
) : BaseModel()
