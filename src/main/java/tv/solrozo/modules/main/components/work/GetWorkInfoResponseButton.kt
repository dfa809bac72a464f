/*
 * Holds a button's text, scheme and type; a missing scheme or type decodes to its default.
 */
package tv.solrozo.modules.main.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkInfoResponseButton(
    val text: String,
    val scheme: String = "",
    val type: Int = 0
) : BaseModel();
