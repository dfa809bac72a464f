/*
 * Screen arguments holding the tab index this karaoke list belongs to.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyKaraokeArguments(val tabIndex: Int) : BaseArguments()
