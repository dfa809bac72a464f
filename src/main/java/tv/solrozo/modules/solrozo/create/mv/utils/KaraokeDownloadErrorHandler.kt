/*
 * Rethrows any completion cause; otherwise reports the Downloading state at full progress 1.0.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

/**
 * 下载结束时的处理：有异常则抛出，否则回报下载进度 1.0
 */
internal class KaraokeDownloadErrorHandler(
    private val onProgress: (KaraokeProcessState, Double) -> Unit
) {
    suspend fun handle(cause: Throwable?) {
        if (cause != null) throw cause
        onProgress(KaraokeProcessState.Downloading, 1.0)
    }
}
