/*
 * Plain, non-serialized holder pairing a finished render's local Uri with its url and file
 * details.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.net.Uri

class RenderWorkData(
    val uri: Uri,
    val url: String,
    val duration: Double,
    val width: Int,
    val height: Int,
    val size: Long,
    val workPath: String,
    val workMd5: String,

    val faceDescribe: String? = null
)
