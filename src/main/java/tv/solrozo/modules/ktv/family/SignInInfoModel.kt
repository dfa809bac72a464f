package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 家族签到信息
 */
@Serializable
class SignInInfoModel(
    val is_sign_in: Boolean,
    val sign_in_count: Int,
    val sign_in_list: List<SignInInfoListModel> = emptyList(),
) : BaseModel()
