/*
 * Serializable inputs for choosing materials; tab defaults to Online, songTag starts as an empty
 * mutable list, and leftDuration starts as null.
 */
package tv.solrozo.main.create.choosematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.create.model.Shape

@Serializable
class ChooseMaterialArguments(

    val title:String,
    val shape:Shape,
    val tab:ChooseMaterialTab = ChooseMaterialTab.Online,
    val songTag:MutableList<String> = mutableListOf(),
    val leftDuration:Double? = null
) : BaseArguments()
