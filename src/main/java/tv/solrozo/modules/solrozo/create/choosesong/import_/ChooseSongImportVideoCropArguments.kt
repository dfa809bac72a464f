/*
 * Serializable screen arguments holding a media file and crop-duration bounds: minimum 15.0,
 * maximum 360.0 (6 * 60) by default.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.components.media.MediaFile

/**
 * Durations missing from decoded input take these defaults.
 */
@Serializable
@SerialName("tv.solrozo.modules.solrozo.create.choosesong.import.ChooseSongImportVideoCropArguments")
class ChooseSongImportVideoCropArguments(
    val mediaFile: MediaFile,
    val minCropDuration: Double = 15.0,
    val maxCropDuration: Double = 6 * 60.0
) : BaseArguments()
