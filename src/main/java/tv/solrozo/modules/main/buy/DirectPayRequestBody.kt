/*
 * Serializable request body carrying the act fee, amount and transaction id, all three required.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DirectPayRequestBody(
    val act_fee: Int,
    val amount: Int,
    val transaction_id: String
) : BaseModel()
