/*
 * Serializable model holding a popup message and its button label.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ShowBuyVipPopupData(
    val text: String,
    val button_text: String
) : BaseModel()
