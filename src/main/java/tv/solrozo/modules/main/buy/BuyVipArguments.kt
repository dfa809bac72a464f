/*
 * Serializable screen arguments where every field has a default: from and source are null, and
 * tabIndex is 1.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class BuyVipArguments(
    val from: String? = null,
    val source: String? = null,
    val tabIndex: Int = 1
) : BaseArguments()
