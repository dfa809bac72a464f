/*
 * Serializable model with two integer counts: the amount held and the amount about to expire.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetUserFlowerAmountResponse(
    val flower_amount: Int, //用户持有鲜花数量
    val expire_amount: Int, //将要过期（失效）的鲜花数量
) : BaseModel()
