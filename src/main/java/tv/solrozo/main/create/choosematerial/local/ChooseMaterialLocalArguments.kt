/*
 * Serializable screen arguments that carry which tab opens first; this is the video tab unless
 * another is given.
 */
package tv.solrozo.main.create.choosematerial.local

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments

@Serializable
class ChooseMaterialLocalArguments(val tab: ChooseMaterialLocalTab = ChooseMaterialLocalTab.Video) :
    BaseArguments()
