/*
 * Reads a song link from the clipboard, resolves it into a network audio held by the view model,
 * then downloads that audio and its cover. parseUrl fills viewModel.audio and importUrl, and
 * downloadAudio later reads viewModel.audio, so it needs a successful parse first. downloadAudio
 * starts downloadAudioCover only after the audio file is saved, so the caller's callback is
 * invoked once at the end of that chain. readAudioInfo is a separate step that reads duration,
 * title and artist from a local file.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.content.Context
import java.io.File
import kotlin.math.roundToLong
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.Result
import tv.solrozo.mail.utils.getClipboardText
import tv.solrozo.main.create.component.lyricsparser.SongLink
import tv.solrozo.main.create.mv.model.NetworkAudio
import tv.solrozo.main.io.MediaAudioInfo
import tv.solrozo.network.DownloadListener
import tv.solrozo.network.DownloadRequest
import tv.solrozo.network.NetworkManager
import tv.solrozo.renderer.library.video.AudioDecoder

class ChooseSongImportLinkPresenter :
    BasePresenter<NoneArguments, ChooseSongImportLinkViewModel>() {

    /**
     * Returns without work when the clipboard is empty, when its text matches the link already
     * held, or when createSongLink returns null for it.
     */
    fun parseUrl(context: Context) {
        val url = getClipboardText(context)
        if (url.isEmpty()) {
            return
        }
        if (url == viewModel.songLink?.url) {
            return
        }
        val songLink = SongLink.createSongLink(url) ?: return
        // Stored before parsing ends, so a second call with the same text during parsing returns
        // early. A failed parse clears it, so the same text can be parsed again.
        viewModel.songLink = songLink
        showLoadingView()
        songLink.parse(context, false) { result ->
            runOnUiThread {
                hideLoadingView()
                try {
                    // Anything thrown by get() lands in the catch, which clears songLink and shows
                    // the error.
                    val audio = result.get()
                    viewModel.importUrl.value = songLink.desc()
                    viewModel.audio.value = audio
                } catch (ex: Throwable) {
                    viewModel.songLink = null
                    toast(ex)
                }
            }
        }
    }

    /**
     * 读取音频信息
     */
    fun readAudioInfo(path: File): MediaAudioInfo {
        val decoder = AudioDecoder()
            .init(path.absolutePath)

        try {
            decoder.readMetadata()
            // Converts seconds to whole milliseconds with rounding, e.g. 3.2567 s gives 3256.7,
            // stored as 3257.
            val duration = (decoder.audioDuration.seconds * 1000).roundToLong()
            val artist = decoder.artist
            val title = decoder.title

            return MediaAudioInfo(
                duration = duration,
                title = title,
                artist = artist
            )
        } finally {
            // Runs whether readMetadata succeeds or throws, so the decoder is stopped and then
            // destroyed on every path.
            decoder.stop()
            decoder.__destroy__()
        }
    }

    /**
     * With no parsed audio it reports DefaultBusinessException. Otherwise both success and failure
     * pass the audio, so a missing cover never fails the import.
     */
    fun downloadAudioCover(callback: (Result<NetworkAudio, Throwable>) -> Unit) {
        val audio = viewModel.audio.value
        if (audio == null) {
            callback(Result(DefaultBusinessException()))
            return
        }
        NetworkManager.download(
            url = audio.cover,
            targetPath = audio.coverSavePath,
            listener = object : DownloadListener {
                override fun onSuccess(request: DownloadRequest) {
                    callback(Result(audio))
                }

                override fun onFailure(request: DownloadRequest, ex: Throwable) {
                    callback(Result(audio))
                }
            })
    }

    /**
     * The audio file must download before the cover is tried. A failed audio download reports
     * DefaultBusinessException and drops the original exception.
     */
    fun downloadAudio(callback: (Result<NetworkAudio, Throwable>) -> Unit) {
        val audio = viewModel.audio.value
        if (audio == null) {
            callback(Result(DefaultBusinessException()))
            return
        }
        NetworkManager.download(
            url = audio.url,
            targetPath = audio.audioSavePath,
            listener = object : DownloadListener {
                override fun onSuccess(request: DownloadRequest) {
                    downloadAudioCover(callback)
                }

                override fun onFailure(request: DownloadRequest, ex: Throwable) {
                    callback(Result(DefaultBusinessException()))
                }
            })
    }

}
