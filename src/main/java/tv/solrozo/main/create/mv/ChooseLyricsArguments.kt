/*
 * Bundles an MVWork and a nullable sameId into a kotlinx-serializable BaseArguments subclass.
 */
package tv.solrozo.main.create.mv

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.create.mv.model.MVWork

@Serializable
data class ChooseLyricsArguments(
    val work: MVWork,
    val sameId: Int?,
) : BaseArguments()
