/*
 * Serializable response pairing a required order id with payment parameters that default to null.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.social.PaymentParam

@Serializable
class DirectWxPayResponse(
    val order_id: Long,
    val params: PaymentParam? = null
) : BaseModel()
