/*
 * Serializable screen arguments: an optional work to reuse, and the recite flag choosing which
 * history list.
 */
package tv.solrozo.main.create.mv.choosesong

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.create.mv.model.MVWork

@Serializable
data class ChooseSongHistoryArguments(val work: MVWork? = null, val recite: Boolean) : BaseArguments()
