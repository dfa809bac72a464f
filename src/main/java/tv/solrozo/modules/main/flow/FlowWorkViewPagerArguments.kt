/*
 * Serializable screen arguments giving a URL path, whether login is required, and a tab name.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FlowWorkViewPagerArguments(
  val urlPath: String,
  val needLogin: Boolean,
  val tabName: String
): BaseArguments()
