/*
 * Serializable withdrawal request body holding a coin amount, which may be null.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WithdrawalRequestBody(val coin_amount: Int?):BaseModel()
