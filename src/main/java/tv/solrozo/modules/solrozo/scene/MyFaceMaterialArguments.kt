/*
 * Serializable screen arguments that carry a tab index.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyFaceMaterialArguments(val tabIndex: Int) : BaseArguments()
