/*
 * Serializable response with a required order id; order_str falls back to null when missing.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DirectAliPayResponse(
    val order_id: Long,
    val order_str: String? = null
) : BaseModel()
