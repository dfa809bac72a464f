/*
 * Serializable arguments for the video crop screen. The Uri is stored as a string through
 * UriAsStringSerializer. Every field after cropRatio is optional and defaults to null, except
 * minCropDuration, which defaults to 3.0.
 */
package tv.solrozo.main.create.cropvideo

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.base.UriAsStringSerializer
import tv.solrozo.main.base.model.Video

@Serializable
class CropVideoArguments(
    var title: String,
    @Serializable(UriAsStringSerializer::class)
    val videoUri: Uri,
    val duration: Double,
    val cropRatio: Double,
    val cropRect: CropVideoResultRect? = null,
    val rotate: Int? = null,
    val start: Double? = null,
    val end: Double? = null,
    val userData: Map<String, String>? = null,
    val leftDuration: Double? = null,
    val minCropDuration: Double = 3.0,
    val scene: Video? = null,
) : BaseArguments()
