/*
 * Serializable screen arguments holding a flow work, its position and a tab name.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FlowSingleWorkArguments constructor(
    val work: FlowWork,
    val position: Int,
    val tabName: String
) : BaseArguments()
