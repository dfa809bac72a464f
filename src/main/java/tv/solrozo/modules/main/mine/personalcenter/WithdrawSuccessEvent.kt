package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable

/**
 * 提现成功事件
 */
@Serializable
class WithdrawSuccessEvent
