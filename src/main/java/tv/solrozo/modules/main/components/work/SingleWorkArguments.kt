/*
 * Serializable screen arguments carrying a PlayableWork, its position, and a tab index defaulting
 * to 0.
 */
package tv.solrozo.modules.main.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class SingleWorkArguments(
    val work: PlayableWork,
    val position: Int,
    val tabIndex: Int = 0
) : BaseArguments()
