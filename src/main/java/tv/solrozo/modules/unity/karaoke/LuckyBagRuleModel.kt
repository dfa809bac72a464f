/*
 * Serializable lucky bag rule entry with id, name, integer price and float arguments.
 */
package tv.solrozo.modules.unity.karaoke

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LuckyBagRuleModel(
    val id: Int,
    val name: String,
    val price: Int,
    val arguments: Float
) : BaseModel()
