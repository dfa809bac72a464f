/*
 * Serializable screen arguments; the flag defaults to false when omitted.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class BuyDiamondArguments(val backToMyDiamondFragment: Boolean = false) : BaseArguments()
