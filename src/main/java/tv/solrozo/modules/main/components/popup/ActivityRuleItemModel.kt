/*
 * Serializable rule entry pairing an integer level with display text.
 */
package tv.solrozo.modules.main.components.popup

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityRuleItemModel(
    val level: Int,
    val text: String,
) : BaseModel()
