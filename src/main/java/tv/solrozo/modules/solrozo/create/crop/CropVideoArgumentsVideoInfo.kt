/*
 * Mutable serializable BaseModel describing a video by its Uri, duration, width and height.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.UriAsStringSerializer

/**
 * The Uri is serialized as text through UriAsStringSerializer, and the numeric fields fall back to
 * zero when the input omits them.
 */
@Serializable
class CropVideoArgumentsVideoInfo(
    @Serializable(with = UriAsStringSerializer::class)
    var uri: Uri,
    var duration: Double = 0.0,
    var width: Int = 0,
    var height: Int = 0
): BaseModel()
