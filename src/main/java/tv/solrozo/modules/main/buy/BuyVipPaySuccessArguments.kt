/*
 * Arguments for the success page; productName may be null.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class BuyVipPaySuccessArguments(
    val productName: String?
    ): BaseArguments()
