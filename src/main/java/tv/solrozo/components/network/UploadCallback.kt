package tv.solrozo.components.network

/**
 * Progress and outcome of one upload, without the item (the caller knows which one it started).
 */
interface UploadCallback {
    fun onProgress(progress: Double)

    fun onSuccess()

    fun onFailure(error: Throwable)
}
