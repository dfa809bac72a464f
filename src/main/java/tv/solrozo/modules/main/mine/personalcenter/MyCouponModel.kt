/*
 * Coupon data marked for kotlinx.serialization, with value and couponNum integers plus
 * isFirstWithdraw, isMaxAble and isAble flags.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MyCouponModel(
    val value: Int,
    val couponNum: Int,
    val isFirstWithdraw: Boolean,
    val isMaxAble: Boolean,
    val isAble: Boolean,
): BaseModel()
