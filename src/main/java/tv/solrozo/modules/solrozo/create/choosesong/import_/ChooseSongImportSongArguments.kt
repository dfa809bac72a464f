/*
 * Serializable navigation arguments for the song import screen; the class has no fields, only its
 * serial name.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
@SerialName("tv.solrozo.modules.solrozo.create.choosesong.import.ChooseSongImportSongArguments")
class ChooseSongImportSongArguments : BaseArguments()
