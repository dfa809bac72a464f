/*
 * Downloads one resource to a file and retries once, then pushes a Downloading progress update to
 * a channel. If the second attempt fails, the error is stored in downloadError rather than thrown.
 * The downloaded counter is bumped under syncObject, so parallel jobs that share these refs count
 * correctly.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import java.io.File

import kotlinx.coroutines.channels.ProducerScope

import kotlin.jvm.internal.Ref

import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.mv.preview.AutoFillAllProgress
import tv.solrozo.modules.solrozo.create.mv.preview.AutoFillAllProgressStage

/**
 * 并行下载单个资源，下载完成后推送进度到 channel。
 */
internal class AutoFillAllDownloadJob(
    private val fileUrl: String,
    private val filePath: File,
    private val downloadError: Ref.ObjectRef<Throwable?>,
    private val syncObject: Any,
    private val downloadFiles: HashSet<String>,
    private val downloaded: Ref.IntRef,
    private val producerScope: ProducerScope<AutoFillAllProgress>,
) {
    suspend fun run() {
        runCatching {
            ResourceDownloader.downloadResource(fileUrl, filePath)
        }.onFailure {
            // 首次失败重试一次
            runCatching {
                ResourceDownloader.downloadResource(fileUrl, filePath)
            }.onFailure { e ->
                downloadError.element = e
                // Skips counting and progress for this file.
                return
            }
        }
        try {
            // 自增下载计数
            val donwload = synchronized(syncObject) { ++downloaded.element }
            // 推送进度
            val total = downloadFiles.size
            // Maps into 0.80–0.98: 3 of 6 files gives 0.80 + 0.5 × 0.18 = 0.89; an empty set gives
            // 0.98.
            val progress = if (total <= 0) 0.98 else 0.80 + donwload.toDouble() / total * 0.18
            // trySend does not suspend; a rejected update is dropped.
            producerScope.trySend(
                AutoFillAllProgress(
                    stage = AutoFillAllProgressStage.Downloading,
                    progress = progress,
                    donwload,
                    total
                )
            )
        } catch (e: Throwable) {
            downloadError.element = e
        }
    }
}
