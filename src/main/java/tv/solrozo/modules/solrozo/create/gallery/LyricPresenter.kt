/*
 * Backs the lyric screen with network and media work on the draft held in ChooseLyricsFragment's
 * scope. submitRenderLine stores the rewrite plan in the draft. Outside create mode it also asks
 * the server to render the changed lines, polls the task every five seconds, and on success hands
 * the first returned track to replaceSegment. replaceSegment downloads that audio and splices it
 * into the draft's first recording over the track's time span, using MediaExtractor and
 * MediaMuxer. It then merges the track's timed lyric lines into the song's lyric file and saves
 * the result as the draft's recording. onCreate must run first, because it sets the draft data
 * that submitRenderLine reads.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.model.RewriteLyricItem
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Bundle
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BusinessException
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVRecordingData

/**
 * Carries only the text and the note range; the track number goes on the enclosing TrackItem
 * instead, as submitRenderLine builds it.
 */
fun RewriteLyricItem.toLineItem(): LineItem = LineItem(
    this.content,
    this.start_note_index,
    this.end_note_index
)

class LyricPresenter : BasePresenter<LyricArguments, LyricViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before submitRenderLine runs, because that method writes the rewrite plan
        // into this draft.
        viewModel.mvDraftScopedData =
            getScopedDataByScope(ChooseLyricsFragment::class.java, MVDraftScopedData::class.java)
    }

    suspend fun checkLyricReview(lyric: String): Boolean {
        val req = LyricCheckRequest(lyric)
        val res = NetworkManager.sendRequest(req, LyricCheckResponse::class).requireData()
        // A missing is_pass counts as a failure; the toast shows the server's message or a fixed
        // fallback.
        if (res.is_pass != true) {
            showToast(res.message ?: "审核失败")
            return false
        }
        return true
    }

    // Returns the prefix up to and including the first ']', e.g. "[00:11.22] text" gives
    // "[00:11.22]". For a line without ']', indexOf returns -1, so substring(0, 0) gives an empty
    // tag.
    fun extractLyricTimeTag(lyricLine: String): String {
        // 格式必须是 [xx:xx.xx]
        return lyricLine.substring(
            0,
            lyricLine.indexOf("]") + 1,
        )
    }

    suspend fun replaceSegment(track: TrackItem?) {
        // A null track, as when the render result has no tracks, does nothing.
        track ?: return
        // 1. 下载翻唱片段
        val tempFileName = "gallery_record_${System.nanoTime()}.m4a"
        val outputFile = File(FileManager.externalFilesDir, tempFileName)
        // Created outside the try so finally can release them on every path; openedMuxer is set
        // only once the muxer exists.
        val recodingFileExtarctor = MediaExtractor()
        val segmentFileExtarctor = MediaExtractor()
        var openedMuxer: MediaMuxer? = null
        try {
            NetworkManager.downloadFile(
                track.audio_url,
                outputFile
            )

            // 2. 将录音与重写片段合成为新文件
            val currentScopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(
                ChooseLyricsFragment::class.java
            ) ?: throw RuntimeException(
                "getScopedData:" + ChooseLyricsFragment::class.java.toString() + ", " + MVDraftScopedData::class.java.toString()
            )
            val scopedData = getScopedDataStoreManager().getOrCreate(
                currentScopeId,
                MVDraftScopedData::class.java
            )
            val draft = scopedData.draft
            // Only the first recording is used. The output's single track takes that recording's
            // format, and the downloaded segment's samples are written into the same track as they
            // are, without re-encoding.
            recodingFileExtarctor.setDataSource(draft.userConfig.recordings.firstOrNull()?.file?.path ?: "")
            recodingFileExtarctor.selectTrack(0)
            segmentFileExtarctor.setDataSource(outputFile.absolutePath)
            segmentFileExtarctor.selectTrack(0)
            val recodingMediaFormat = recodingFileExtarctor.getTrackFormat(0)
            val targetFileName = "gallery_record_${System.nanoTime()}.m4a"
            val targetFile = File(FileManager.externalFilesDir, targetFileName)
            val segmentMediaMuxer = MediaMuxer(targetFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            openedMuxer = segmentMediaMuxer
            val muxerTrackIndex = segmentMediaMuxer.addTrack(recodingMediaFormat)
            segmentMediaMuxer.start()
            // 1. copy 录音文件从开头到重写片段开头
            val startTimeUs = track.start_ms * 1000L
            val endTimeUs = startTimeUs + track.duration_ms * 1000
            var chunkBufferInfo = MediaCodec.BufferInfo()
            // One buffer, sized from the recording's max input size or else 256 KiB, is reused by
            // all three copy loops; each write finishes before the next read.
            val buffer = ByteBuffer.allocate(if(recodingMediaFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
                recodingMediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 256 * 1024)
            // Copies recording samples up to startTimeUs. The first sample past that point is read
            // and skipped without being written, and the loop ends.
            while (true) {
                val sampleSize = recodingFileExtarctor.readSampleData(buffer, 0)
                if (sampleSize < 0) {
                    break
                }
                val presentationTimeUs = recodingFileExtarctor.sampleTime
                if (presentationTimeUs > startTimeUs) {
                    recodingFileExtarctor.advance()
                    break
                }
                chunkBufferInfo.offset = 0
                chunkBufferInfo.size = sampleSize
                chunkBufferInfo.flags =
                    MediaCodec.BUFFER_FLAG_SYNC_FRAME
                chunkBufferInfo.presentationTimeUs = presentationTimeUs
                segmentMediaMuxer.writeSampleData(muxerTrackIndex, buffer, chunkBufferInfo)
                recodingFileExtarctor.advance()
            }
            // 2. copy 重写片段文件
            while (true) {
                // The segment's timestamps count from its own start, so each is shifted by
                // startTimeUs. Negative timestamps are skipped, and copying stops once the shifted
                // time passes endTimeUs, which trims a segment longer than duration_ms.
                val sampleSize = segmentFileExtarctor.readSampleData(buffer, 0)
                if (sampleSize < 0) {
                    break
                }
                val presentationTimeUs = segmentFileExtarctor.sampleTime
                if (presentationTimeUs < 0) {
                    segmentFileExtarctor.advance()
                    continue
                }
                if (presentationTimeUs + startTimeUs > endTimeUs) {
                    break
                }
                chunkBufferInfo.offset = 0
                chunkBufferInfo.size = sampleSize
                chunkBufferInfo.flags =
                    MediaCodec.BUFFER_FLAG_SYNC_FRAME
                chunkBufferInfo.presentationTimeUs = presentationTimeUs + startTimeUs
                segmentMediaMuxer.writeSampleData(muxerTrackIndex, buffer, chunkBufferInfo)
                segmentFileExtarctor.advance()
            }
            // 3. copy 录音文件剩余部分
            recodingFileExtarctor.seekTo(endTimeUs, MediaExtractor.SEEK_TO_NEXT_SYNC)
            // After the seek to the next sync sample at or after endTimeUs, any samples still
            // before endTimeUs are skipped, and the rest of the recording is copied with its own
            // timestamps.
            while (true) {
                val sampleSize = recodingFileExtarctor.readSampleData(buffer, 0)
                if (sampleSize < 0) {
                    break
                }
                var presentationTimeUs = recodingFileExtarctor.sampleTime
                if (presentationTimeUs < endTimeUs) {
                    recodingFileExtarctor.advance()
                    continue
                }
                chunkBufferInfo.offset = 0
                chunkBufferInfo.size = sampleSize
                chunkBufferInfo.flags = MediaCodec.BUFFER_FLAG_SYNC_FRAME
                chunkBufferInfo.presentationTimeUs = presentationTimeUs
                // A failed write in this tail copy is only printed, so one bad sample does not
                // abort the whole splice.
                try {
                    segmentMediaMuxer.writeSampleData(muxerTrackIndex, buffer, chunkBufferInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                recodingFileExtarctor.advance()
            }
            // The extractors and the muxer are released in finally.
            segmentMediaMuxer.stop()
            // 3.替换歌词
            mergeLyricsIntoFile(draft.songConfig.audio, track.krc_content)
            // The spliced file replaces any earlier record.aac in the draft folder, and the
            // temporary file is then removed.
            val savedRecodingFile = File(draft.filesDir, "record.aac")
            targetFile.copyTo(savedRecodingFile, overwrite = true)
            targetFile.delete()
            draft.recodingData = MVRecordingData(
                savedRecodingFile.absolutePath,
                "",
            )
            // Posted only after the draft points at the new file.
            EventBus.getDefault().post(RenderSongChange())

        } catch (e: Exception) {
            // A failure in the download, the muxing or the lyric merge ends here with a toast and
            // is not rethrown to submitRenderLine.
            showToast("出错了，请重试")
            e.printStackTrace()
        } finally {
            recodingFileExtarctor.release()
            segmentFileExtarctor.release()
            // Errors from releasing the muxer are ignored, so the downloaded file is still
            // deleted.
            runCatching { openedMuxer?.release() }
            outputFile.delete()
        }
    }

    // lyricList must not be empty, because its last item supplies the request's track number.
    fun submitRenderLine(rewriteLyricItem: RewriteLyricItem, lyricList: List<RewriteLyricItem>) {
        launchWithLoading {
            // The plan is stored in the draft in both modes. Create mode then only posts the
            // changed lines as an event and sends no request.
            viewModel.mvDraftScopedData.draft.userConfig.rewritePlan = viewModel.rewritePlan
            if (viewModel.isInCreate) {
                EventBus.getDefault().post(RenderLineChange(lyricList))
            } else {
                val currentScopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(
                    ChooseLyricsFragment::class.java
                ) ?: throw RuntimeException(
                    "getScopedData:" + ChooseLyricsFragment::class.java.toString() + ", " + MVDraftScopedData::class.java.toString()
                )
                val scopedData = getScopedDataStoreManager().getOrCreate(
                    currentScopeId,
                    MVDraftScopedData::class.java
                )
                val draft = scopedData.draft
                // Without a singer id, no request is sent and nothing is reported.
                val singerId = draft.userConfig.singer?.singer_id ?: ""
                if (singerId.isEmpty()) return@launchWithLoading
                val request = SongRenderLineRequest(
                    viewModel.onlineSongId, singerId, TrackItem(
                        track_no = lyricList.last().track_no,
                        lines = lyricList.map {
                            it.toLineItem()
                        }
                    )
                )
                val response =
                    NetworkManager.sendRequest(request, TaskIdResponse::class).requireData()
                // Polls every five seconds until the task reports failure, which becomes a
                // BusinessException, or success.
                while (true) {
                    delay(5000)
                    val r = NetworkManager.sendRequest(
                        SongRenderLineQueryRequest(response.task_id),
                        RenderLineResp::class
                    ).requireData()
                    if (r.fail_info != null) {
                        throw BusinessException(r.fail_info?.msg)
                    } else if (r.success_info != null) {
                        // The splice runs on the Default dispatcher, and only the first returned
                        // track is used.
                        withContext(Dispatchers.Default) {
                            replaceSegment(r.success_info?.tracks?.firstOrNull())
                        }
                        break
                    }
                }
            }
        }
    }

    // For each new line with a time tag, replaces the first existing line that starts with the
    // same tag. New lines whose tag is not found, offset lines and untagged lines are dropped.
    // Example: an existing "[00:11.22] old" and a new "[00:11.22] new" leave "[00:11.22] new" in
    // that place.
    @Throws(FileNotFoundException::class)
    fun mergeLyricsIntoFile(
        audio: MVAudio, newLyricsStr: String
    ) {
        // 1. 分割成若干歌词行
        val newLyrics = newLyricsStr.split("\n")

        // 2. 读取 lyricsSavePath 的内容，分割成若干歌词行
        val existingLyrics = audio.lyricsSavePath.readLines().toMutableList()

        // 3. 遍历新歌词行，与已有歌词逐行对比
        for (newLine in newLyrics) {
            // 跳过 offset 行（比如 "[offset:566]"）

            // 这里假设歌词格式为：[00:11.22] xxx，提取时间部分
            if (newLine.startsWith("[offset")) continue
            // An empty tag, from a line without ']', would match every existing line through
            // startsWith, so it is skipped first.
            val tag = extractLyricTimeTag(newLine)
            // 没有时间标签的行（如空行）不参与替换
            if (tag.isEmpty()) continue

            // 在已有歌词里找到对应时间点的歌词
            val index = existingLyrics.indexOfFirst {
                it.startsWith(tag)
            }

            // 找到 index 后，直接替换该行歌词
            if (index != -1) {
                existingLyrics[index] = newLine
            }
        }

        // 4. 将修改后的歌词内容写回到 lyricsSavePath
        val mergedContent = existingLyrics.joinToString("\n")
        // Lines are joined with a newline only between them, so the written file ends without one.
        audio.lyricsSavePath.writeText(mergedContent)
    }
}
