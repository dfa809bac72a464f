/*
 * Withdrawal quote decoded by kotlinx.serialization: the amount, the tax and the actual amount,
 * each paired with display text, plus a description.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
 class WithdrawalInfoResponse(
    val description: String,
    val amount: Int,
    val amount_text: String,
    val tax_amount: Int,
    val tax_amount_text: String,
    val actual_amount: Int,
    val actual_amount_text: String
 ):BaseModel()
