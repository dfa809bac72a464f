/*
 * Serializable arguments for cropping a photo: the Uri is stored as a string through
 * UriAsStringSerializer, cropRect can be reassigned, and the optional fields default to null.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.UriAsStringSerializer
import tv.solrozo.base.screen.BaseArguments

@Serializable
class CropPhotoArguments(
    @Serializable(with = UriAsStringSerializer::class)
    val uri: Uri,
    val cropRatio: Double,
    val width: Int,
    val height: Int,
    val rotate: Int,
    var cropRect: CropPhotoArgumentsRect? = null,
    val materialInfo: CropPhotoArgumentsMaterialInfo? = null,
    val userData: Map<String, String>? = null
) : BaseArguments() {
    companion object
}
