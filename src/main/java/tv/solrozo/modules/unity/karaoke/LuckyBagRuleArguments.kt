/*
 * Serializable screen arguments that carry a single lucky bag id.
 */
package tv.solrozo.modules.unity.karaoke

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class LuckyBagRuleArguments(
    val luckyBagId:Int
):BaseArguments()
