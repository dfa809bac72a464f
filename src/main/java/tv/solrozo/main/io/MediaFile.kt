/*
 * Holds one media item's id, location, type, storage, dimensions and associated files as a
 * serializable data class; the Uri and File properties go through the custom serializers named on
 * them.
 */
package tv.solrozo.main.io

import android.net.Uri
import java.io.File
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.FileAsStringSerializer
import tv.solrozo.base.UriAsStringSerializer

@Serializable
data class MediaFile(
    val id: Long,
    @Serializable(with = UriAsStringSerializer::class)
    val uri: Uri,
    val timeStamp: Long,
    val type: MediaFileType,
    val storage: MediaFileStorage,
    var duration: Long,
    @Serializable(with = FileAsStringSerializer::class)
    val thumbnail: File,
    @Serializable(with = FileAsStringSerializer::class)
    val info: File,
    var width: Int,
    var height: Int,
    var orientation: Int,
    var artist: String = "",
    var title: String = "",
    val extName: String = ""
) : BaseModel() {

}
