/*
 * Holds serializable arguments extending BaseArguments: an optional work, a recite flag, and a
 * song name.
 */
package tv.solrozo.main.create.mv.choosesong

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.create.mv.model.MVWork

/**
 * Only songName lacks a default, so every construction must supply it.
 */
@Serializable
data class ChooseSongImportArguments(
    val work: MVWork? = null,
    val recite: Boolean = false,
    val songName: String
) : BaseArguments()
