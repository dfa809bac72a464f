/*
 * Asks the server to auto-fill every preview segment, downloads each distinct file the response
 * names in parallel, then merges the results into the draft and refreshes the segment configs on
 * the given dispatcher. Progress goes out through the producer scope. The scope is closed normally
 * on success, or closed with the error on any failure. The download jobs share a lock-guarded
 * counter and one throwable slot, and a failure stored by any job is rethrown only after all jobs
 * have been joined.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigLyricsInfo
import tv.solrozo.modules.solrozo.create.components.draft.model.toUserSegmentConfig
import tv.solrozo.modules.solrozo.create.mv.preview.AutoFillAllProgress
import tv.solrozo.modules.solrozo.create.mv.preview.AutoFillAllProgressStage

/**
 * 一键全填充逻辑
 */
suspend fun PreviewUtils.autoFillAllBody(
    progress: ProducerScope<AutoFillAllProgress>,
    dispatcher: CoroutineDispatcher,
    removePrivateScene: Boolean
) = try {
    // 请求接口
    val lyricsInfos = ArrayList<MVConfigLyricsInfo>()
    this.segmentList.forEachIndexed { i, segment ->
        var legalStart = (1000 * (segment.totalSeconds ?: 0.0)).toInt()
        if (i == 0) {
            legalStart += 1000
        }
        lyricsInfos.add(MVConfigLyricsInfo(
            segment.lyricsLineString ?: "",
            legalStart,
            segment.lyricsLineStart ?: 0
        ))
    }
    val request = AutoFillAllRequest(AutoFillAllRequestBody(lyricsInfos, draft.shape.index))
    val response: AutoFillAllResponse = NetworkManager
        .request(request, AutoFillAllResponse::class)
        .data
    val segments = response.segments.map { it.toMVConfigSegment() }

    // 下载文件
    var throwable: Throwable? = null
    var downloaded = 0
    val lock = Object()
    val urlSet = hashSetOf<String>()
    val jobList = ArrayList<Job>()
    segments.forEach { segment ->
        segment.files.forEach { file ->
            val url = UrlUtils.toCdnUrl(file.compress_path ?: "")
            // Duplicate CDN URLs are skipped, so the set size equals the number of jobs.
            if (urlSet.contains(url)) return@forEach
            urlSet.add(url)
            val key = file.localPath
            // Jobs start lazily, so the URL set is complete before any job reads its size.
            jobList.add(CoroutineScope(currentCoroutineContext() + Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                try {
                    // 失败时重试一次
                    runCatching {
                        ResourceDownloader.downloadResource(url, key)
                    }.recoverCatching {
                        ResourceDownloader.downloadResource(url, key)
                    }.onFailure {
                        throwable = it
                        return@launch
                    }
                    val count = synchronized(lock) { ++downloaded }
                    val size = urlSet.size
                    // Download progress spans 0.8 to 0.98; with 5 URLs and count 2 this is 0.8 +
                    // 0.4 × 0.18 = 0.872.
                    val percent = if (size <= 0) 0.98 else 0.8 + (count.toDouble() / size) * 0.18
                    progress.trySend(
                        AutoFillAllProgress(
                            AutoFillAllProgressStage.Downloading,
                            percent,
                            count,
                            size
                        )
                    )
                } catch (e: Throwable) {
                    throwable = e
                }
            })
        }
    }
    // Every job is started before any is joined, so the downloads run concurrently.
    jobList.forEach { it.start() }
    jobList.forEach { it.join() }
    throwable?.let { throw it }

    // 将响应结果写入draft
    val userSegments = segments.map { it.toUserSegmentConfig(true, true) }
    draft.userConfig.isAutoFillAll = true
    // Draft segments are paired by index; draft segments with no matching response segment are
    // left untouched. When removePrivateScene is true, every existing file is removed; otherwise
    // only files with a scene are removed.
    draft.userConfig.segments.forEachIndexed { i, segment ->
        val userSegment = userSegments.getOrNull(i) ?: return@forEachIndexed
        // 移除文件
        segment.files.removeIf { removePrivateScene || it.data.scene != null }
        // 添加文件
        segment.files.addAll(userSegment.files)
        // 设置分数
        segment.score = userSegment.score
        // 第一个配置特殊处理
        if (i == 0) {
            // The first segment's first file gets start 1.0 and end equal to its old duration, and
            // its duration drops by 1; for example, 10.0 gives start 1.0, end 10.0 and duration
            // 9.0.
            segment.files.getOrNull(0)?.data?.run {
                start = 1.0
                end = duration
                duration -= 1.0
            }
        }
    }

    // 刷新当前配置
    withContext(dispatcher) {
        rebuildSegments(true)
        draft.userConfig.segments.forEachIndexed { i, _ ->
            syncSegmentConfig(i)
        }
    }

    // A normal close ends the consumer's stream; on an exception, the catch below closes the scope
    // with the error instead.
    progress.close()
} catch (e: Throwable) {
    progress.close(e)
}
