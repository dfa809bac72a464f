/*
 * Serializable model carrying three strings for a popup: title, content, button.
 */
package tv.solrozo.modules.main.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PopupGardenInfo (
    val title: String,
    val content: String,
    val button: String
) : BaseModel()
