/*
 * Carries a video crop step's outcome as kotlinx-serializable result data, storing the video Uri
 * as a string plus trim, rotation, size and crop values.
 */
package tv.solrozo.main.create.cropvideo

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseResultData
import tv.solrozo.base.UriAsStringSerializer

/**
 * Default-valued fields are left out of JSON by default, and end alone defaults to -1.0.
 */
@Serializable
class CropVideoResult(
    @Serializable(with = UriAsStringSerializer::class)
    var videoUri: Uri,
    val userData: Map<String, String>?,
    var start: Double = 0.0,
    var end: Double = -1.0,
    var rotate: Int = 0,
    var duration: Double = 0.0,
    var width: Int = 0,
    var height: Int = 0,
    var videoDuration: Double = 0.0,
    var cropRect: CropVideoResultRect? = null
) : BaseResultData()
