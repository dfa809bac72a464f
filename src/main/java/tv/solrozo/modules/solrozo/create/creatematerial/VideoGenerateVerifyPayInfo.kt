/*
 * Payment terms for a video generation; each field has a default, so absent keys decode to zero,
 * false or empty.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoGenerateVerifyPayInfo(
    val pay_diamond: Int = 0,
    val is_buy_diamond: Boolean = false,
    val desc: String = "",
    val submit_button_text: String = ""
) : BaseModel()
