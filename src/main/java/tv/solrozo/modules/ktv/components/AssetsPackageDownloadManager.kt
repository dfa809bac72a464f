/*
 * Downloads four asset packages in a fixed order on a background coroutine, only when
 * Device.isWifiConnected reports true. startDownload stores the launched Job in downloadJob,
 * cancelDownload reads that field to stop the work, and the coroutine clears it when it ends.
 */
package tv.solrozo.modules.ktv.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.utils.Device

object AssetsPackageDownloadManager {
    private val defaultPackage = Package("DefaultPackage", "unity/assets/v29")
    private val giftPackage = Package("GiftPackage", "unity/assets/gift/v15")
    private val commonPackage = Package("CommonPackage", "unity/assets/common/v4")
    private val suitPackage = Package("SuitPackage", "unity/assets/suit/v1")

    /**
     * Null until a download starts, and null again once it finishes.
     */
    private var downloadJob: Job? = null

    fun cancelDownload() {
        val job = downloadJob
        if (job != null && !job.isCompleted) {
            job.cancel()
        }
    }

    fun startDownload() {
        if (!Device.isWifiConnected(BaseApplication.instance)) {
            return
        }

        // Each call creates a new IO-dispatcher scope, and cancelDownload acts on the Job it
        // returns.
        downloadJob = CoroutineScope(Dispatchers.IO).launch {
            // Packages are fetched one after another; any failure stops the sequence silently
            try {
                defaultPackage.download()
                giftPackage.download()
                commonPackage.download()
                suitPackage.download()
            } catch (ignored: Throwable) {
            } finally {
                // Runs after success, failure or cancellation, so the finished job is always
                // cleared.
                downloadJob = null
            }
        }
    }
}
