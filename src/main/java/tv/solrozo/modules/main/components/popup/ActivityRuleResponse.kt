/*
 * Serializable response: one title plus an ordered list of rule entries.
 */
package tv.solrozo.modules.main.components.popup

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityRuleResponse(
    val title: String,
    val list: List<ActivityRuleItemModel>,
) : BaseModel()
