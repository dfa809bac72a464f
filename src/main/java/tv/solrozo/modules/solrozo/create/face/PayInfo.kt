/*
 * Carries payment details for an item, decoded through kotlinx.serialization as a BaseModel.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only pay_diamond has no default, so input missing the other fields decodes to false, 0 or empty
 * text.
 */
@Serializable
class PayInfo (
    val title: String?,
    val desc: String?,
    val pay_diamond: Int,
    val is_buy: Boolean? = false,
    val is_buy_diamond: Boolean? = false,
    val use_amount: Int? = 0,
    val is_buy_vip: Boolean? = false,
    val is_buy_svip: Boolean? = false,
    val submit_button_text: String? = ""
): BaseModel()
