/*
 * Serializable screen arguments carrying the index of the tab this screen shows.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyActivityArguments(
    val tabIndex: Int
) : BaseArguments()
