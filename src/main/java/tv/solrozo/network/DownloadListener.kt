package tv.solrozo.network

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
interface DownloadListener {
    fun onSuccess(request: DownloadRequest) {

    }

    fun onFailure(request: DownloadRequest, e: Throwable) {

    }

    fun onProgress(request: DownloadRequest, downloaded: Long, total: Long) {

    }
}
