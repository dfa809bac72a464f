/*
 * Serializable model pairing a needCoupon flag with a list of MyCouponModel entries.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryCoinWithdrawCouponResponse(
    val needCoupon: Boolean,
    val couponList: List<MyCouponModel>
) : BaseModel()
