/*
 * Serializable notice holding a title and a list of content lines.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BuyNotice(
    val title: String,
    val content: List<String>
) : BaseModel()
