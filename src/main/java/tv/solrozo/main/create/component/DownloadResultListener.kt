/*
 * Adapts DownloadListener callbacks to a suspended coroutine. Success resumes it with Unit,
 * failure resumes it by throwing the reported error, and progress reports are ignored.
 */
package tv.solrozo.main.create.component

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import tv.solrozo.base.http.DownloadListener
import tv.solrozo.base.http.DownloadRequest

private class DownloadResultListener(private val continuation: CancellableContinuation<Unit>)
    : DownloadListener {

    override fun onSuccess(request: DownloadRequest) = continuation.resume(Unit)

    override fun onFailure(request: DownloadRequest, e: Throwable) =
        continuation.resumeWithException(e)

    override fun onProgress(request: DownloadRequest, downloaded: Long, total: Long) {}
}
