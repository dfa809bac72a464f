/*
 * Serializable body that carries the discount request's scenario as an integer index, plus the
 * member type.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetVipDiscountRequestBody(
    val scenario: Int,
    val member_type: String
) : BaseModel()
