/*
 * Describes one file download; cancel flags it and stops any attached call under the object's
 * lock.
 */
package tv.solrozo.network

import okhttp3.Call
import okhttp3.Request
import tv.solrozo.utils.MD5Utils
import java.io.File

class DownloadRequest(
    public val url: String,
    val savePath: File,
    val forceDownload: Boolean = false,
    val md5: String? = null,
    private val tempPath: File? = null,
) : OkHttpRequestConvertible {
    var call: Call? = null
    var canceled: Boolean = false

    fun cancel() {
        synchronized(this) {
            canceled = true
            call?.cancel()
        }
    }

    fun getTempFilePath(): File {
        // Without an explicit temp path, the name is the MD5 of the target's absolute path, so
        // each target has one fixed temp file.
        return this.tempPath ?: File(NetworkManager.tempDir, MD5Utils.getMD5String(savePath.absolutePath))
    }

    override fun asOkHttpRequest(): Request {
        return Request.Builder().url(url).build()
    }
}
