/*
 * Imports a song from a link copied to the clipboard and starts music-video creation with it,
 * besides loading and reporting the choose-music ad banner. parseUrl reads the clipboard, turns a
 * recognised link into a NetworkAudio and publishes it in viewModel.audio. startMV then downloads
 * that audio, measures its length, rewrites the lyrics file through local preprocessing and a
 * server filter, reads tags from it and hands the built audio to CreateManager. viewModel.songLink
 * is the shared state: parseUrl sets or clears it, and startMV reads it to pick the import type.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

import kotlin.math.roundToInt

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.utils.readClipboardText
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistory
import tv.solrozo.modules.solrozo.create.components.AudioUtils
import tv.solrozo.modules.solrozo.create.components.CreateManager
import tv.solrozo.modules.solrozo.create.components.draft.LyricsPreprocessor
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.toAudioFile
import tv.solrozo.modules.solrozo.create.components.draft.model.toCacheFile
import tv.solrozo.modules.solrozo.create.components.draft.model.toMVAudio
import tv.solrozo.modules.solrozo.create.components.lyricsparser.LinkType
import tv.solrozo.modules.solrozo.create.components.lyricsparser.NetworkAudio
import tv.solrozo.modules.solrozo.create.components.lyricsparser.SongLink
import tv.solrozo.renderer.library.video.AudioDecoder

class ChooseSongImportLinkPresenter : BasePresenter<ChooseSongImportLinkArguments, ChooseSongImportLinkViewModel>() {

    /**
     * Loads banners for the ChooseMusic position into adBanners with postValue; any failure goes
     * to handleError and leaves the current value.
     */
    fun getAdBanner() {
        viewModel.viewModelScope.launch {
            try {
                val response = NetworkManager
                    .sendRequest<AdBannerResponse>(AdBannerRequest(AdvertiserShowPosition.ChooseMusic))
                viewModel.adBanners.postValue(response.data.list)
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

    /**
     * Parses tags from the lyrics text in the audio file, so it must run after preprocessLyrics
     * and lyricsFilter have rewritten that file; a null result becomes an empty list.
     */
    private suspend fun loadAudioLines(audio: NetworkAudio): List<String> {
        return AudioUtils.getSongTags(audio.toAudioFile().readText()) ?: emptyList()
    }

    /**
     * Sends the file's lyrics to the server as Lrc and overwrites the file with the returned
     * lyric, one line per entry, each followed by a newline.
     */
    private suspend fun lyricsFilter(audio: NetworkAudio) {
        val response = NetworkManager.sendRequest<LyricsFilterResponse>(
            LyricsFilterRequest(audio.toAudioFile().readText(), LyricsType.Lrc.value))
        val text = response.data.lyric.split("\n")
        // An empty lyric would split into one blank line and blank the file, so the preprocessed
        // text is kept instead.
        if (response.data.lyric.isEmpty()) {
            return
        }

        withContext(Dispatchers.IO) {
            BufferedWriter(FileWriter(audio.toAudioFile())).use { writer ->
                for (line in text) {
                    writer.write(line)
                    writer.newLine()
                }
            }
        }
    }

    fun parseUrl(context: Context) {
        val clipboard = context.readClipboardText()
        if (clipboard.isEmpty()) {
            return
        }

        // An unchanged clipboard that was already parsed, or is being parsed, does nothing.
        if (clipboard == viewModel.songLink?.url) {
            return
        }

        // Text that is not a recognised song link returns before the event is posted or any state
        // changes.
        val link = SongLink.fromUrl(clipboard) ?: return
        EventBus.getDefault().post(GetSongLinkEvent())
        // Stored before parsing starts, so the same URL is not parsed twice at once; a failed
        // parse clears it, so a later call can try the same URL again.
        viewModel.songLink = link
        launchWithLoading {
            try {
                val audio = viewModel.audio
                val networkAudio = link.parse(context, true)
                // Only free audio gets its lyrics written to the audio file here; other audio
                // leaves the file as it is.
                if (networkAudio.isFree) {
                    networkAudio.toAudioFile().writeText(networkAudio.lyrics)
                }
                audio.value = networkAudio
            } catch (e: Throwable) {
                viewModel.songLink = null
                throw e
            }
            // Reached only on success, because a failed parse rethrows before this line.
            StatUtils.trackEventWithAccount("import_music_link_detected",
                mapOf("linkType" to link.linkType.name))
        }
    }

    /**
     * Writes Lrc lyrics cut to the segment and duration, or just the title and artist when no
     * lines survive, and only then runs the filter, which reads this file.
     */
    private suspend fun preprocessLyrics(audio: NetworkAudio, duration: Int) {
        val processor = LyricsPreprocessor(audio.toAudioFile(), LyricsType.Lrc, duration, audio.segmentStart, audio.segmentEnd)

        processor.parseSong()
        if (processor.hasLines()) {
            processor.writeLyrics()
        } else {
            // 没有可用的歌词行时，改为写入歌名和歌手
            processor.writeHeader(audio.title, audio.artist)
        }
        lyricsFilter(audio)
    }

    private fun getAudioDuration(file: File): Int {
        val decoder = AudioDecoder().init(file.absolutePath)
        try {
            decoder.prepare()
            // Seconds become rounded milliseconds, e.g. 183.4567 s gives 183456.7 and rounds to
            // 183457.
            return (decoder.audioDuration.seconds * 1000).roundToInt()
        } finally {
            // The decoder is stopped and destroyed once the duration has been read, or on failure.
            decoder.stop()
            decoder.__destroy__()
        }
    }

    fun sendAdClickEvent(id: Int) {
        viewModel.viewModelScope.launch {
            try {
                val request = AdClickReportRequest(id, AdvertiserShowPosition.ChooseMusic.position)
                // The reply is ignored, and errors are only printed, so a failed report is never
                // shown to the user.
                NetworkManager.requestWithCallback(request, EmptyModel::class) { }
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    fun startMV(networkAudio: NetworkAudio) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                // The download must finish first, because the duration is decoded from this cache
                // file.
                NetworkManager
                    .download(networkAudio.url, networkAudio.toCacheFile())
                val audio = withContext(Dispatchers.IO) {
                    val duration = getAudioDuration(networkAudio.toCacheFile())
                    preprocessLyrics(networkAudio, duration)
                    val lines = loadAudioLines(networkAudio)
                    // Maps the link type to an import type as written; a null songLink or any
                    // other type gives NotImport.
                    val importType = when (viewModel.songLink?.linkType) {
                        LinkType.KuGou -> ImportType.KG
                        LinkType.KG -> ImportType.Qmkg
                        else -> ImportType.NotImport
                    }
                    networkAudio.toMVAudio(duration, lines, importType)
                }
                // Saved to history only once the audio was fully built; any failure skips history
                // and creation, and hideLoading runs in every case.
                MVChooseSongHistory.data.addHistory(audio)
                CreateManager.startMVWithAudio(audio)
                StatUtils.trackEventWithAccount("import_music_link_create")
            } catch (error: Throwable) {
                handleError(error)
            } finally {
                hideLoading()
            }
        }
    }

}
