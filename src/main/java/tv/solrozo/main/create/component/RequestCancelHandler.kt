/*
 * Runs when the waiting coroutine ends and cancels the download. It swallows any error from
 * cancel, so the handler itself never throws.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.http.DownloadRequest

private class RequestCancelHandler(private val request: DownloadRequest)
    : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        try {
            request.cancel()
        } catch (_: Throwable) {
        }
    }
}
