/*
 * Serializable response pairing a title with a mutable list of RuleItem entries.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityRuleResponse(
    val title: String,
    val list: MutableList<RuleItem>
) : BaseModel()
