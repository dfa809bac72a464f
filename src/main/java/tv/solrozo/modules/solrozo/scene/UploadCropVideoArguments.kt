/*
 * Carries the chosen video's URI, serialized as a string, its upload scene info, and the shortest
 * crop length in seconds, which becomes the crop control's minCropSeconds.
 */
package tv.solrozo.modules.solrozo.scene

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.UriAsStringSerializer
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UploadCropVideoArguments(
    @Serializable(with = UriAsStringSerializer::class)
    val videoUri: Uri,
    val sceneInfo: UploadSceneInfo,
    val minCropDuration: Double = 3.0
) : BaseArguments()
