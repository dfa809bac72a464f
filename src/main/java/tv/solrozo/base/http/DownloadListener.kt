package tv.solrozo.base.http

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

    /** Reported by NetworkManager when the file is in place; passes on to onSuccess. */
    fun onComplete(request: DownloadRequest) {
        onSuccess(request)
    }

    /** Reported by NetworkManager on a failed download; passes on to onFailure. */
    fun onError(request: DownloadRequest, e: Throwable) {
        onFailure(request, e)
    }
}
