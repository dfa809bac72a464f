/*
 * Turns a song link into a server-side render draft and reports progress percentages through one
 * callback, which is therefore called many times. doAction checks the link, then a coroutine
 * parses it, downloads the audio, measures its length and checks its lyrics. After that, create
 * uploads the audio (unless the server already knows its hash) and submits a render request. A
 * Timer then polls the render status every second until it finishes or fails. Reported progress
 * climbs from 1–5 to 10 to 20, then from 20 up to 100, and every failure or completion cancels the
 * shared progressTimer.
 */
package tv.solrozo.main.create.action

import android.content.Context

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tv.solrozo.base.AsyncModelWorker
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.component.FileUploadItem
import tv.solrozo.main.base.component.UploadManager
import tv.solrozo.main.base.model.SongParseData
import tv.solrozo.main.base.model.SongParseResult
import tv.solrozo.main.base.model.SongParseResultData
import tv.solrozo.main.create.component.QueryUploadInfoRequest
import tv.solrozo.main.create.component.QueryUploadInfoResponse
import tv.solrozo.main.create.component.UploadFileType
import tv.solrozo.main.create.component.lyricsparser.SongLink
import tv.solrozo.main.create.mv.component.LyricsPreprocessor
import tv.solrozo.main.create.mv.model.MVAudio
import tv.solrozo.main.io.FileManager
import tv.solrozo.network.NetworkManager
import tv.solrozo.renderer.Renderer
import tv.solrozo.renderer.library.video.AudioDecoder
import tv.solrozo.utils.MD5Utils

import kotlin.reflect.KClass

class SongParseWorker : AsyncModelWorker<SongParseData, SongParseResult>() {

    /**
     * Shared by startQueryProgress and stopQueryProgress; java.util.Timer.cancel is final, so
     * after any stop, schedule on this instance throws IllegalStateException.
     */
    val progressTimer = Timer()

    override fun doAction(param: SongParseData, callback: (SongParseResult) -> Unit) {
        val songLink = SongLink.createSongLink(param.url)
        if (songLink == null) {
            stopQueryProgress()
            callback(SongParseResult(false))
            return
        }

        // Acknowledges the link at once with a random 1–5 percent before any slow work starts.
        callback(SongParseResult(true, SongParseResultData((1..5).random())))

        Renderer.setup()
        GlobalScope.launch {
            try {
                val audio = parseSongLink(songLink)

                NetworkManager.download(audio.url, audio.audioSavePath)

                callback(SongParseResult(true, SongParseResultData(10)))

                val duration = readAudioDuration(audio.audioSavePath)
                preprocessLyrics(audio, duration)

                val newAudio = audio.copy(duration = duration)

                create(newAudio, callback)
            } catch (t: Throwable) {
                stopQueryProgress()
                callback(SongParseResult(false, null, (t as? BusinessException)?.message))
            }
        }
    }

    private suspend fun parseSongLink(songLink: SongLink): MVAudio {
        // Bridges the callback-based SongLink.parse into a suspend call; the lyrics are written to
        // disk before resuming so preprocessLyrics can read them, and any error in that block
        // resumes the coroutine with that exception.
        return suspendCoroutine { cont ->
            songLink.parse(BaseApplication.getInstance() as Context, true) {
                try {
                    val audio = it.get()
                    val newAudio = MVAudio.create(audio)
                    newAudio.lyricsSavePath.writeText(audio.lyrics)
                    cont.resume(newAudio)
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                }
            }
        }
    }

    private fun readAudioDuration(path: File): Int {
        val audioDecoder = AudioDecoder()
            .init(path.absolutePath)

        try {
            audioDecoder.prepare()

            // Converts seconds to whole milliseconds, e.g. 183.4567 s becomes 183457 ms; the
            // finally block releases the decoder even when prepare throws.
            return (audioDecoder.audioDuration.seconds * 1000).roundToInt()
        } finally {
            audioDecoder.stop()
            audioDecoder.__destroy__()
        }
    }

    private fun preprocessLyrics(audio: MVAudio, duration: Int) {
        val preprocesser = LyricsPreprocessor(audio.lyricsSavePath, duration)
        preprocesser.parse()

        // Throwing BusinessException here sends its message to the caller through doAction's
        // catch.
        if (!preprocesser.hasLyrics) {
            throw BusinessException("很抱歉！无法下载此链接中的歌词文件，导入音乐失败")
        }

        preprocesser.writeStrippedFile()
    }

    /**
     * Returns null on any failure, including network errors, so create treats an unreachable
     * server the same as an unknown file and uploads.
     */
    private suspend fun queryInfo(type: UploadFileType, md5: String): QueryUploadInfoResponse? {
        return try {
            NetworkManager.sendAndAwait(
                QueryUploadInfoRequest(type, md5),
                QueryUploadInfoResponse::class
            ).data
        } catch (t: Throwable) {
            null
        }
    }

    suspend fun create(audio: MVAudio, callback: (SongParseResult) -> Unit) {
        val md5 = MD5Utils.getTruncateMD5StringSuspend(audio.audioSavePath)
        val uploadedInfo = queryInfo(UploadFileType.Audio, md5)

        // When the server already has a file with this truncated MD5, its path is reused and
        // nothing is uploaded; otherwise the audio is uploaded to the draft audio folder under a
        // name built from the hash and the file's extension.
        val targetPath = uploadedInfo?.path ?: run {
            val audioPath = FileManager.getPath(
                ConfigManager.config.path.draft_audio,
                md5,
                audio.audioSavePath.extension
            )
            val uploadItem = FileUploadItem(audioPath, audio.audioSavePath.absolutePath)
            UploadManager.upload(uploadItem)

            audioPath
        }

        callback(SongParseResult(true, SongParseResultData(20)))

        val lyrics = audio.lyricsSavePath.readText()
        val duration = audio.duration
        val format = "lrc"
        val artist = audio.artist
        val name = audio.title

        val response = NetworkManager.sendAndAwait(
            AutoFillRenderWorkRequest(
                AutoFillRenderWorkRequestBody(
                    lyrics,
                    0,
                    duration,
                    2,
                    artist,
                    name,
                    format,
                    targetPath,
                    md5,
                    audio.audioSavePath.length()
                )
            ), AutoFillRenderWorkResponse::class
        ).data

        // Polling begins only after the render request returns, using the draft_id from its
        // response.
        startQueryProgress(response, callback)
    }

    private fun queryProgress(
        renderResponse: AutoFillRenderWorkResponse,
        callback: (SongParseResult) -> Unit,
    ) {
        val request = QueryAutoFillRenderWorkRequest(renderResponse.draft_id)
        NetworkManager.send(request, QueryAutoFillRenderWorkResponse::class) {
            try {
                val data = it.get().data

                // Status 501 means the server render failed; the catch below stops polling and
                // reports it.
                if (data.status == 501) throw BusinessException()

                // Each tick reports either completion at 100 percent with the result data, or
                // progress mapped onto 20–100: a rate of 37 gives 20 + 29.6 = 49.6, rounded to 50.
                // A response with neither field reports nothing.
                if (data.data != null) {
                    // 完成
                    stopQueryProgress()
                    callback(SongParseResult(true, SongParseResultData(100, data.data)))
                } else if (data.rate != null) {
                    // 进度
                    callback(SongParseResult(true, SongParseResultData((20 + data.rate.toInt() * 0.8).roundToInt())))
                }
            } catch (t: Throwable) {
                // Any failure, including status 501 or a failed request, stops polling and reports
                // failure without a message.
                stopQueryProgress()

                callback(SongParseResult(false))
            }
        }
    }

    private fun stopQueryProgress() {
        progressTimer.cancel()
    }

    private fun startQueryProgress(
        renderResponse: AutoFillRenderWorkResponse,
        callback: (SongParseResult) -> Unit,
    ) {
        // The first poll runs immediately, then one runs every 1000 ms on the Timer's own
        // background thread until stopQueryProgress cancels it.
        progressTimer.schedule(object : TimerTask() {
            override fun run() {
                queryProgress(renderResponse, callback)
            }
        }, 0, 1000)
    }

    override fun getParamType(): KClass<SongParseData> {
        return SongParseData::class
    }
}
