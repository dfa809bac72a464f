/*
 * Holds the crop screen's outcome as serializable result data; the Uri is written as a string
 * through a custom serializer.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.UriAsStringSerializer
import tv.solrozo.base.screen.BaseResultData

/**
 * The crop rectangle, material info and user data may be null, and rotate is 0 unless given.
 */
@Serializable
class CropPhotoResult(
    @Serializable(with = UriAsStringSerializer::class) var videoUri: Uri,
    var cropRect: CropPhotoArgumentsRect?,
    val materialInfo: CropPhotoArgumentsMaterialInfo?,
    val userData: Map<String, String>?,
    var rotate: Int = 0,
) : BaseResultData()
