/*
 * Serializable screen arguments that pick which local media tab opens first, the video tab unless
 * another is passed.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ChooseMaterialLocalArguments(
    val tab: ChooseMaterialLocalTab = ChooseMaterialLocalTab.Video,
) : BaseArguments()
