/*
 * Carries the crop screen's inputs: the photo Uri, serialized as a string, its pixel width and
 * height, and the width-to-height crop ratio.
 */
package tv.solrozo.modules.main.setting

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.UriAsStringSerializer
import tv.solrozo.base.screen.BaseArguments

@Serializable
class CropPhotoArguments(
    @Serializable(with = UriAsStringSerializer::class) val uri: Uri,
    val width: Int,
    val height: Int,
    val cropRatio: Double
) : BaseArguments()
