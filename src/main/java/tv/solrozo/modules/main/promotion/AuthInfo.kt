/*
 * Serializable model holding two integer amounts, normal and expire.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AuthInfo(
    val normal_amount: Int,
    val expire_amount: Int,
) : BaseModel()
