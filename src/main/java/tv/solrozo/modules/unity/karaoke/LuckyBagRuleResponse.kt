/*
 * Wraps a list of LuckyBagRuleModel entries as a serializable model.
 */
package tv.solrozo.modules.unity.karaoke

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LuckyBagRuleResponse(val list: List<LuckyBagRuleModel>) : BaseModel()
