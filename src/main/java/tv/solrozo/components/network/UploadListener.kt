/*
 * Upload callbacks with empty default bodies, so implementers override only those they need.
 */
package tv.solrozo.components.network

interface UploadListener {
    fun onProgress(item: UploadItem, progress: Double) {}

    fun onSuccess(item: UploadItem) {}

    fun onError(item: UploadItem, e: Throwable) {}
}
