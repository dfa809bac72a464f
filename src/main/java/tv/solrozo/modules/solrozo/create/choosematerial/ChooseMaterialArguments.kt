/*
 * Serializable arguments for the choose-material screen, holding a title, a shape, a starting tab,
 * song tags, an optional remaining duration, a selection cap and a free-style flag.
 */
package tv.solrozo.modules.solrozo.create.choosematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.components.ui.Shape

/**
 * Callers must always pass title, shape and isFreeStyle; without them the defaults give the Online
 * tab, no tags, a null leftDuration and three selections.
 */
@Serializable
class ChooseMaterialArguments(
    val title: String,
    val shape: Shape,
    val tab: ChooseMaterialTab = ChooseMaterialTab.Online,
    val songTag: List<String> = ArrayList(),
    val leftDuration: Double? = null,
    val maxSelectCount: Int = 3,
    val isFreeStyle: Boolean
) : BaseArguments()
