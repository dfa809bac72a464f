package tv.solrozo.main.base.component

/**
 * Every callback defaults to a no-op; implementers override only what they need.
 */
interface UploadListener {
    fun onProgress(item: UploadItem, progress: UploadProgress) {}

    fun onSuccess(item: UploadItem) {}

    fun onFailure(item: UploadItem, e: Throwable) {}
}
