/*
 * Serializable screen arguments that carry a MyWork together with its list position and tab index.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MySingleWorkArguments(val work: MyWork, val position: Int, val tabIndex: Int) : BaseArguments() {
}
