/*
 * Serializable record of one media item: its uri, kind, storage, timing and size, plus local
 * thumbnail and info files. The uri and both files are serialized as strings by custom
 * serializers. The mutable fields let later probing fill in duration, size, orientation, artist
 * and title.
 */
package tv.solrozo.components.media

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
    val extName: String = "",
) : BaseModel()
