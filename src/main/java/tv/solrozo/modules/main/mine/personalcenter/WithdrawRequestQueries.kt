package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 提现请求参数
 */
@Serializable
class WithdrawRequestQueries(
    val coin_amount: Int? // 要提现的金币数量
) : BaseModel()
