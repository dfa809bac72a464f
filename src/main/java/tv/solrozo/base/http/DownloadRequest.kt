/*
 * Describes one file download: its URL, final save path and options, plus the temp file that
 * receives the bytes before they are copied to the save path. NetworkManager.startDownload builds
 * the OkHttp request from it and stores the live call, while cancel may run from any thread.
 */
package tv.solrozo.base.http

import okhttp3.Call
import okhttp3.Request
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.io.getTempDir
import tv.solrozo.libraries.utils.MD5Utils
import java.io.File

class DownloadRequest(
    val url: String,

    /** 文件路径 */
    val savePath: File,

    val cacheable: Boolean = false,
    val resumable: Boolean = false,

    val tag: String? = null,

    targetFile: File? = null,

    /** Download even when the file exists (NetworkManager.forceDownload). */
    val isForceOverwrite: Boolean = false,

    /** Expected md5 of the file; null skips the check. */
    val md5: String? = null
) : OkHttpRequestConvertible {

    // 未指定目标文件时，以保存路径的 MD5 作为文件名放在下载目录中
    val targetFile: File = targetFile ?: run {
        // Hashing the absolute save path gives the same temp file for the same destination every
        // time, which is how a resumable download finds its earlier partial bytes.
        val fileName = MD5Utils.md5OfString(savePath.absolutePath)
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        File(downloadDir, fileName)
    }

    var call: Call? = null

    var cancelled: Boolean = false

    override fun toRequest(): Request {
        return Request.Builder().apply {
            if (resumable && targetFile.exists()) {
                val fileLength = targetFile.length()
                // Example: a temp file holding 4096 bytes sends RANGE: bytes=4096-.
                addHeader("RANGE", "bytes=$fileLength-")
            }
            url(url)
        }.build()
    }

    /**
     * Locks on this request, the same lock startDownload holds while it stores call.
     */
    fun cancel() {
        synchronized(this) {
            cancelled = true
            call?.cancel()
        }
    }

    companion object {
        var downloadDir: File = BaseApplication.instance.applicationContext.getTempDir()
    }
}
