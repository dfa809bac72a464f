package tv.solrozo.base.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 用户的其他资料
 */
@Serializable
data class AccountData(
    // 是否vip
    var isVip: Boolean,

    // 是否svip
    var isSvip: Boolean = false
): BaseModel()
