/*
 * Serializable response holding text, highlight text and a Boolean buy-diamond flag; its JSON keys
 * match the property names exactly.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecognitionTransferDiamondResponse(
    val text: String,
    val highlight_text: String,
    val need_buy_diamond: Boolean
) : BaseModel()
