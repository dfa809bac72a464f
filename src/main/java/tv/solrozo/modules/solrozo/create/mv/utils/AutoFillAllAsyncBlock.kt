/*
 * Runs one "auto fill all" job for the current draft and reports its progress through the producer
 * channel. It submits lyric timing and storyboard settings to either a face or a non-face async
 * endpoint, then polls the task once a second until a result arrives. Next it downloads each
 * distinct result file in parallel, merges the returned files into the draft's user segments, and
 * rebuilds those segments on the background dispatcher. Progress runs from 0.02 at submit, through
 * 0.1–0.8 while waiting, to 0.8–1.0 while downloading. The scope is closed on success, or closed
 * with the thrown error.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigLyricsInfo
import tv.solrozo.modules.solrozo.create.components.draft.model.toUserSegmentConfig
import tv.solrozo.modules.solrozo.create.mv.preview.AutoFillAllProgress
import tv.solrozo.modules.solrozo.create.mv.preview.AutoFillAllProgressStage

internal class AutoFillAllAsyncBlock(
    private val scope: ProducerScope<AutoFillAllProgress>,
    private val utils: PreviewUtils,
    private val tag: Int?,
    private val userPrompt: String?,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val removePrivateScene: Boolean,
) {
    /**
     * Returns the Boolean from closing the channel, which is true when this call closed it.
     */
    suspend operator fun invoke(): Boolean {
        try {
            // trySend never suspends, so a progress update can be dropped if the channel cannot
            // take it.
            scope.trySend(AutoFillAllProgress(stage = AutoFillAllProgressStage.Submitting, progress = 0.02))

            val draftId = utils.getDraftServerId()
            // Face mode needs both a non-empty storyboard lyric list and free-style mode; in every
            // other case lyrics are built from the segments.
            val isFaceMode = utils.draft.songConfig.storyBoard?.lyrics_list?.isNotEmpty() == true && utils.isFreeStyle()
            val lyrics = if (isFaceMode) {
                // The !! cannot fail here, because isFaceMode already checked that the list is
                // non-null and non-empty.
                utils.draft.songConfig.storyBoard?.lyrics_list!!
            } else utils.segmentList.mapIndexed { index, config ->
                val time = ((config.totalSeconds ?: 0.0) * 1000).toInt() + (if (index == 0) 1000 else 0)
                MVConfigLyricsInfo(
                    config.lyricsLineString ?: "",
                    time,
                    config.lyricsLineStart ?: 0
                )
            }
            // Both request kinds get the same body, and a null prompt is sent as an empty string.
            val body = AutoFillAllFaceRequestBody(
                lyrics_list = lyrics,
                utils.draft.shape.index,
                female_face_duration = utils.draft.songConfig.storyBoard?.female_face_duration,
                female_face_id = utils.draft.songConfig.storyBoard?.female_face_id,
                male_face_duration = utils.draft.songConfig.storyBoard?.male_face_duration,
                male_face_id = utils.draft.songConfig.storyBoard?.male_face_id,
                fill_duration = utils.draft.songConfig.storyBoard?.fill_duration,
                multi_face_duration = utils.draft.songConfig.storyBoard?.multi_face_duration,
                tag = tag,
                utils.draft.songConfig.audio.onlineData?.songId,
                draft_id = draftId,
                user_prompt = userPrompt ?: ""
            )
            val submitRequest: BaseAccountRequest = if (isFaceMode) {
                AutoFillAllFaceAsyncRequest(body)
            } else {
                AutoFillAllAsyncRequest(body)
            }
            val taskId = NetworkManager.request(submitRequest, AutoFillAllAsyncResponse::class)
                .data
                .task_id

            scope.trySend(AutoFillAllProgress(AutoFillAllProgressStage.WaitingResult, progress = 0.1))

            // 轮询一键填充任务结果
            val queryRequest = if (isFaceMode) {
                AutoFillAllFaceAsyncQueryRequest(taskId)
            } else {
                AutoFillAllAsyncQueryRequest(taskId)
            }
            var response: AutoFillAllResponse? = null
            var progress = 0.1
            // The loop has no attempt limit. It ends only when a result arrives, a request throws,
            // or the coroutine is cancelled during the delay.
            while (true) {
                delay(1000L)
                val data = NetworkManager.request(queryRequest, AutoFillAllAsyncQueryResponse::class).data
                if (data.result != null) {
                    response = data.result
                    scope.trySend(AutoFillAllProgress(AutoFillAllProgressStage.WaitingResult, progress = 0.8))
                    break
                } else {
                    // Creeps forward while waiting. After one empty poll, 0.1 becomes 0.13, and
                    // the value stays at 0.75 from the 22nd empty poll on.
                    progress = (progress + 0.03).coerceAtMost(0.75)
                    scope.trySend(AutoFillAllProgress(AutoFillAllProgressStage.WaitingResult, progress = progress))
                }
            }
            // The !! holds because the loop breaks only right after response is assigned.
            val newSegments = response!!.segments.map { seg -> seg.toMVConfigSegment() }
            // Deduplicates by CDN URL, so each URL is downloaded once, to the localPath of the
            // first file that uses it.
            val existingUrls = mutableSetOf<String>()
            var err: Throwable? = null
            // Lock object guarding err and downloadedCount, which download jobs on IO threads
            // write concurrently.
            val errMutex = Any()

            var downloadedCount = 0
            val jobs = newSegments
                .flatMap { it.files }
                .mapNotNull { file ->
                    val url = UrlUtils.toCdnUrl(file.compress_path ?: "")
                    if (existingUrls.add(url)) {
                        val targetPath = file.localPath
                        // Lazy start keeps existingUrls at its final size before any progress is
                        // computed. These jobs are children of the flow's producer scope, so they
                        // are cancelled when the collector stops.
                        scope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
                            try {
                                ResourceDownloader.downloadResource(url, targetPath)
                            } catch (e: Throwable) {
                                synchronized(errMutex) {
                                    // Only the last failure is kept; earlier ones are overwritten.
                                    err = e
                                }
                            }
                            // Counts failed downloads too, so progress still reaches 1.0. With 4
                            // URLs, the third finished job reports 0.8 + 3/4 × 0.2 = 0.95.
                            val count = synchronized(errMutex) {
                                ++downloadedCount
                            }
                            scope.trySend(AutoFillAllProgress(AutoFillAllProgressStage.Downloading, progress = 0.8 + count.toDouble() / existingUrls.size * 0.2))
                        }
                    } else {
                        null
                    }
                }
            jobs.forEach { it.start() }
            // With no files there are no jobs to report download progress, so a single 0.98 update
            // is sent instead.
            if (existingUrls.size == 0) {
                scope.trySend(AutoFillAllProgress(AutoFillAllProgressStage.Downloading, progress = 0.98))
            }
            jobs.forEach {
                it.join()
            }
            // Rethrown only after every job has joined; the catch below turns it into a failed
            // close.
            err?.let {
                throw it
            }
            val newConfigs = newSegments.map { config -> config.toUserSegmentConfig(true, true) }
            val newDraft = utils.draft
            // newDraft is the same object as utils.draft, so the flag is set on the live draft.
            newDraft.userConfig.isAutoFillAll = true
            // Pairs by index. Existing segments beyond the result count are left untouched, and
            // extra results are ignored.
            utils.draft.userConfig.segments.forEachIndexed { index, config ->
                val newConfig = newConfigs.getOrNull(index) ?: return@forEachIndexed
                // Removes every file when removePrivateScene is set; otherwise it removes only
                // files with a scene, keeping the others ahead of the new ones.
                config.files.removeIf {
                    removePrivateScene || it.data.scene != null
                }
                config.files.addAll(newConfig.files)
                config.score = newConfig.score
                // This may touch a kept file rather than a new one, since kept files come first in
                // the list.
                if (index == 0) {
                    // 首段第一个素材从第 1 秒开始播放
                    config.files.getOrNull(0)?.data?.apply {
                        this.start = 1.0
                        // end must be assigned before duration shrinks. For example, duration 5
                        // gives start 1, end 5 and duration 4.
                        this.end = this.duration
                        this.duration = this.duration - 1.0
                    }
                }
            }
            withContext(backgroundDispatcher) {
                utils.rebuildSegments(true)
            }
            return scope.close()
        } catch (e: Throwable) {
            // Catches any Throwable, including network, download and cancellation errors, and
            // passes it to collectors as the close cause.
            return scope.close(e)
        }
    }
}
