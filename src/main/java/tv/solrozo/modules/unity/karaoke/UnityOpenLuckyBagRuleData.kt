/*
 * Carries the lucky bag id that UnityOpenLuckyBagRuleCommand forwards to the rule screen.
 */
package tv.solrozo.modules.unity.karaoke

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityOpenLuckyBagRuleData(
    val id: Int
) : BaseModel()
