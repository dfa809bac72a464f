/*
 * Serializable screen arguments with one flag, which is false unless the caller sets it.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class BuyFlowerArguments(
    val backToMyFlowerFragment: Boolean = false,
) : BaseArguments()
