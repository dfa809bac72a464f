/*
 * Serializable arguments for ChooseSongFragment; only work has a default, so recite, sameId and
 * songName must always be given.
 */
package tv.solrozo.main.create.mv.choosesong

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseArguments
import tv.solrozo.main.create.mv.model.MVWork

@Serializable
data class ChooseSongArguments(
    val work: MVWork? = null,
    val recite: Boolean,
    val sameId: Int?,
    val songName: String
) : BaseArguments()
