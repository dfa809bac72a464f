/*
 * Forwards each Progress value from a download flow to onProgress as the Downloading state with
 * its fraction.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.coroutines.flow.FlowCollector

import tv.solrozo.base.http.Progress

internal class KaraokeDownloadProgressCollector(
    private val onProgress: (KaraokeProcessState, Double) -> Unit
) : FlowCollector<Progress> {
    override suspend fun emit(value: Progress) {
        // 发射下载状态 并携带下载进度
        onProgress(KaraokeProcessState.Downloading, value.fraction)
    }
}
