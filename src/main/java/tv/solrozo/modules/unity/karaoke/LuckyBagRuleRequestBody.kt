/*
 * Serializable request body carrying a single integer lucky_bag_id field.
 */
package tv.solrozo.modules.unity.karaoke

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LuckyBagRuleRequestBody(
    val lucky_bag_id: Int
) : BaseModel()
