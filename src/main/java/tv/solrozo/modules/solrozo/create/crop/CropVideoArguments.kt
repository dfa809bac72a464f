/*
 * Holds the serializable inputs for a video crop screen, extending BaseArguments.
 */
package tv.solrozo.modules.solrozo.create.crop

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

/**
 * Only title, videoInfo and cropRatio must be supplied; when decoded, fields missing from the
 * input take their defaults, such as minCropDuration 1.5, previewOnly false and null for the rest.
 */
@Serializable
class CropVideoArguments(
    val title: String,
    val videoInfo: CropVideoArgumentsVideoInfo,
    val leftDuration: Double? = null,
    val minCropDuration: Double = 1.5,
    val cropRatio: Double,
    val previewOnly: Boolean = false,
    val cropInfo: CropVideoArgumentsCropInfo? = null,
    val scene: CropVideoArgumentsScene? = null,
    val materialInfo: CropVideoArgumentsMaterialInfo? = null,
    val userData: Map<String, String>? = null,
) : BaseArguments()
