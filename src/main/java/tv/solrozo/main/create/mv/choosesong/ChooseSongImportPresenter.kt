/*
 * Imports a song from a link copied to the clipboard and turns it into an MVAudio for MV creation.
 * parseUrl recognises the link and parses it with SongLink. In recite mode it then asks the server
 * for lyrics; otherwise it uses the lyrics that came with the parse. It writes the lyrics to disk
 * and publishes the audio through the view model. downloadAudio only works after that: it fetches
 * the audio file, measures its length, cleans up the lyrics and requests tags. viewModel.songLink
 * stops the same link from being parsed twice, and clearing it on failure lets the same link be
 * retried.
 */
package tv.solrozo.main.create.mv.choosesong

import android.content.Context
import com.bytedance.applog.AppLog
import java.io.File
import org.json.JSONObject
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BusinessException
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.Result
import tv.solrozo.mail.utils.getClipboardText
import tv.solrozo.main.create.component.lyricsparser.SongLink
import tv.solrozo.main.create.mv.component.LyricsPreprocessor
import tv.solrozo.main.create.mv.model.MVAudio
import tv.solrozo.network.DownloadListener
import tv.solrozo.network.DownloadRequest
import tv.solrozo.network.NetworkManager
import tv.solrozo.renderer.library.video.AudioDecoder
import kotlin.math.roundToInt

class ChooseSongImportPresenter : BasePresenter<ChooseSongImportArguments, ChooseSongImportViewModel>() {

    fun parseUrl(context: Context) {
        val clipboardText = context.getClipboardText()

        // Skips empty clipboard text and text equal to the link already held, so calling this
        // again with the same clipboard does not parse it a second time.
        if (clipboardText.isNotEmpty() && clipboardText != viewModel.songLink?.url) {
            // Text that createSongLink does not recognise returns null, and then nothing happens.
            SongLink.createSongLink(clipboardText)?.let { songLink ->
                try {
                    val extras = JSONObject()
                    extras.put("linkType", songLink.linkType.name)
                    AppLog.onEventV3("import_music_link_detected", extras)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                // Set before parsing starts, so a second call made while parsing is still running
                // sees the same URL and returns early.
                viewModel.songLink = songLink
                showLoadingView()
                songLink.parse(context, !viewModel.arguments.recite) { result ->

                    if (viewModel.arguments.recite) {
                        // result.get() throws when the parse failed; the outer catch then hides
                        // the loading view and clears songLink on the UI thread.
                        try {
                            // 背诵模式，将url传给服务端获取歌词
                            val networkAudio = result.get()

                            kotlin.run {
                                val url = networkAudio.url
                                val title = networkAudio.title
                                val artist = networkAudio.artist
                                val request = GetAudioLyricsRequest(url, title, artist)
                                NetworkManager.send(
                                    request,
                                    GetAudioLyricsResponse::class
                                ) { lyricsResponseResult ->
                                    runOnUiThread {
                                        hideLoadingView()
                                        try {
                                            val lyrics = lyricsResponseResult.get().data.lyric
                                            // Only the lyrics are replaced with the server's
                                            // lyrics; the url, title and artist from the parse
                                            // stay as they were.
                                            val networkAudioWithLyrics = networkAudio.copy(lyrics = lyrics)

                                            val mvAudio = MVAudio.create(networkAudioWithLyrics)
                                            // The lyrics file is written before audio is
                                            // published, because preprocessLyrics and getAudioTag
                                            // later read it from lyricsSavePath.
                                            mvAudio.lyricsSavePath.writeText(networkAudioWithLyrics.lyrics)

                                            viewModel.importUrl.value = songLink.desc()
                                            viewModel.audio.value = mvAudio
                                        } catch (e: Throwable) {
                                            // Clearing the link lets the user retry the same
                                            // clipboard URL; otherwise the check above would block
                                            // it.
                                            viewModel.songLink = null
                                            toast(e)
                                        }
                                    }
                                }
                            }

                        } catch (e: Throwable) {
                            runOnUiThread {
                                hideLoadingView()
                                viewModel.songLink = null
                                toast(e)
                            }
                        }
                    } else {
                        runOnUiThread {
                            hideLoadingView()
                            try {
                                val audio = result.get()
                                val mvAudio = MVAudio.create(audio)
                                mvAudio.lyricsSavePath.writeText(audio.lyrics)

                                viewModel.importUrl.value = songLink.desc()
                                viewModel.audio.value = mvAudio
                            } catch (e: Throwable) {
                                viewModel.songLink = null
                                toast(e)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns milliseconds: a duration of 183.4567 seconds becomes 183456.7 and rounds to 183457.
     * The finally block stops and destroys the decoder even when prepare or the duration read
     * throws.
     */
    private fun readAudioDuration(path: File): Int {
        val audioDecoder = AudioDecoder().init(path.absolutePath)
        val duration = try {
            audioDecoder.prepare()
            (audioDecoder.getAudioDuration().seconds * 1000).roundToInt()
        } finally {
            audioDecoder.stop()
            audioDecoder.__destroy__()
        }

        return duration
    }

    /**
     * Parses the saved lyrics against the audio duration. When no lyrics are found it throws a
     * BusinessException, which downloadAudio passes to its caller unchanged. The stripped file is
     * written only when lyrics exist.
     */
    private fun preprocessLyrics(audio: MVAudio, duration: Int) {
        val lyricsPreprocessor = LyricsPreprocessor(audio.lyricsSavePath, duration)
        lyricsPreprocessor.parse()
        if (!lyricsPreprocessor.hasLyrics) {
            throw BusinessException("很抱歉！无法下载此链接中的歌词文件，导入音乐失败")
        }
        lyricsPreprocessor.writeStrippedFile()
    }

    /**
     * Sends the full lyrics text for tagging. Any error in the response becomes an empty tag list,
     * so tagging never makes an import fail.
     */
    private fun getAudioTag(audio: MVAudio, callback: (List<String>) -> Unit) {
        val requestData = GetAudioTagRequest(audio.lyricsSavePath.readText())
        NetworkManager.send(requestData, GetAudioTagResponse::class) { result ->
            try {
                val tags = result.get().data.song_tag
                callback(tags)
            } catch (e: Throwable) {
                callback(emptyList())
            }
        }
    }

    /**
     * Needs viewModel.audio to be set by parseUrl first; if it is null, the callback fails at once
     * with DefaultBusinessException. The callback is not moved to the UI thread here.
     */
    fun downloadAudio(callback: (Result<MVAudio, Throwable>) -> Unit) {
        viewModel.audio.value?.let { audio ->
            NetworkManager.download(audio.url, audio.audioSavePath, object : DownloadListener {
                override fun onSuccess(downloadRequest: DownloadRequest) {
                    // Decoding and lyric processing run on the shared thread pool rather than on
                    // the download callback's thread.
                    BaseApplication.instance.threadPoolExecutor.execute {
                        try {
                            // 1.计算音频时长
                            val duration = readAudioDuration(audio.audioSavePath)

                            // 2.歌词预处理
                            preprocessLyrics(audio, duration)

                            // 3.歌曲tag生成
                            getAudioTag(audio) { tags ->
                                callback(Result(audio.copy(duration = duration, tags = tags)))
                            }

                        } catch (e: Throwable) {
                            // A BusinessException, such as the no-lyrics error, reaches the caller
                            // with its message. Any other error is replaced by a generic
                            // DefaultBusinessException.
                            if (e is BusinessException) {
                                callback(Result(e))
                            } else {
                                callback(Result(DefaultBusinessException()))
                            }
                        }
                    }
                }

                override fun onFailure(downloadRequest: DownloadRequest, throwable: Throwable) {
                    // The download error itself is dropped; the caller only receives the generic
                    // exception.
                    callback(Result(DefaultBusinessException()))
                }
            })
        } ?: callback(Result(DefaultBusinessException()))
    }
}
