/*
 * Serializable arguments for the crop screen; they carry the chosen media file, whose duration
 * sets the range the crop view offers.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.components.media.MediaFile

@Serializable
@SerialName("tv.solrozo.modules.solrozo.create.choosesong.import.ChooseSongImportSongCropArguments")
class ChooseSongImportSongCropArguments(
    val mediaFile: MediaFile
) : BaseArguments()
