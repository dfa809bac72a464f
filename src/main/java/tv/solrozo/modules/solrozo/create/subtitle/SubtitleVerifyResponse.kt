/*
 * Serializable reply holding three purchase flags and an integer diamond amount.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Property names double as the JSON keys.
 */
@Serializable
class SubtitleVerifyResponse(
    val is_buy_vip: Boolean,
    val is_buy_svip: Boolean,
    val is_buy_diamond: Boolean,
    val pay_diamond: Int
) : BaseModel()
