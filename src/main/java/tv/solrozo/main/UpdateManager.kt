/*
 * Asks the server whether a newer build exists and turns the answer into sticky EventBus
 * UpdateEvents for the UI. checkUpdate sends the version code and flavor, and onUpdateResult posts
 * a forced update at once with its remote URL. An optional update is first downloaded, only on
 * Wi-Fi, and then posted with the local file path. Sticky posting lets a subscriber that registers
 * later still receive the event.
 */
package tv.solrozo.main

import java.io.File
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.DownloadListener
import tv.solrozo.base.http.DownloadRequest
import tv.solrozo.base.http.NetworkException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.libraries.utils.Device
import tv.solrozo.libraries.utils.deleteRecursivelyIf

object UpdateManager {

    private fun File.isOtherFile(other: File) = other.absolutePath != absolutePath

    private fun onUpdateResult(result: Result<BaseResponse<UpdateResponse>, NetworkException>) {
        try {
            // getOrThrow throws for a failed result; the catch below only prints the stack trace,
            // so a failed check produces no event.
            val res = result.getOrThrow().data
            if (res.update) {
                if (res.coerce) {
                    // The remote URL is passed on, and UpdateDialog downloads it itself when the
                    // event is forced.
                    EventBus.getDefault().postSticky(UpdateEvent(res.message, res.url, res.coerce))
                } else {
                    // Optional updates are only downloaded in the background over Wi-Fi.
                    if (Device.isWifiConnected(BaseApplication.instance)) {
                        downloadApk(res)
                    }
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    fun checkUpdate() {
        NetworkManager.sendWithClass(
            UpdateRequest(
                BaseApplication.instance.versionCode,
                BaseApplication.instance.flavor
            ),
            UpdateResponse::class
        ) {
            onUpdateResult(it)
        }
    }

    fun downloadApk(res: UpdateResponse) {
        val file = ComponentsFileManager.getApkFile(res.url)
        // Deletes cached APKs other than this one before the new download starts.
        ComponentsFileManager.getApkCacheDir().deleteRecursivelyIf { it.isOtherFile(file) }
        NetworkManager.download(res.url, file, false, object : DownloadListener {
            override fun onSuccess(request: DownloadRequest) {
                super.onSuccess(request)
                // The event carries the local absolute path, which UpdateDialog opens directly for
                // a non-forced update.
                EventBus.getDefault()
                    .postSticky(UpdateEvent(res.message, file.absolutePath, res.coerce))
            }

            override fun onProgress(request: DownloadRequest, cur: Long, total: Long) {
                super.onProgress(request, cur, total)
            }

            // A failed download posts no event, so no prompt appears for that update.
            override fun onFailure(request: DownloadRequest, e: Throwable) {
                super.onFailure(request, e)
            }
        })
    }
}
