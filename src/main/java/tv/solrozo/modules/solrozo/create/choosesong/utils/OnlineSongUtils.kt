/*
 * Downloads the lyrics file, and optionally the audio file, of an online song to the paths held by
 * an MVAudio. KRC lyrics are kept as downloaded. Other lyrics then go through preprocessLyrics,
 * which rewrites them or throws when nothing parses.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.modules.solrozo.create.components.draft.LyricsPreprocessor
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

object OnlineSongUtils {

    /**
     * Does nothing when audio has no onlineData. transcode selects NetworkManager.downloadBlocking
     * over download, for either lyrics type.
     */
    suspend fun downloadLyrics(audio: MVAudio, transcode: Boolean = false) {
        val onlineSong = audio.onlineData ?: return
        // The lyrics type picks krcPath or lrcPath as the source; both go to lyricsSavePath.
        if (audio.lyricsType == LyricsType.Krc) {
            if (transcode) {
                NetworkManager.downloadBlocking(onlineSong.krcPath, audio.lyricsSavePath)
            } else {
                NetworkManager.download(onlineSong.krcPath, audio.lyricsSavePath)
            }
        } else {
            if (transcode) {
                NetworkManager.downloadBlocking(onlineSong.lrcPath, audio.lyricsSavePath)
            } else {
                NetworkManager.download(onlineSong.lrcPath, audio.lyricsSavePath)
            }
            // Runs only for non-KRC lyrics, after their download has returned.
            preprocessLyrics(audio)
        }
    }

    suspend fun downloadOnlineSongAndLyrics(audio: MVAudio, transcode: Boolean = false) {
        val onlineSong = audio.onlineData ?: return
        // The audio always uses download, whatever transcode is, and comes before the lyrics; the
        // rest matches downloadLyrics.
        NetworkManager.download(audio.url, audio.audioSavePath)
        if (audio.lyricsType == LyricsType.Krc) {
            if (transcode) {
                NetworkManager.downloadBlocking(onlineSong.krcPath, audio.lyricsSavePath)
            } else {
                NetworkManager.download(onlineSong.krcPath, audio.lyricsSavePath)
            }
        } else {
            if (transcode) {
                NetworkManager.downloadBlocking(onlineSong.lrcPath, audio.lyricsSavePath)
            } else {
                NetworkManager.download(onlineSong.lrcPath, audio.lyricsSavePath)
            }
            preprocessLyrics(audio)
        }
    }

    /**
     * Parses the saved lyrics against the song duration, then writes them back through the
     * preprocessor. If no line parses, it throws BusinessException and writes nothing.
     */
    fun preprocessLyrics(audio: MVAudio) {
        val sourcePath = audio.lyricsSavePath
        val lyricsType = audio.lyricsType
        val songDuration = audio.duration
        val lyricsPreprocessor = LyricsPreprocessor(sourcePath, lyricsType, songDuration, null, null)
        lyricsPreprocessor.parseSong()
        if (lyricsPreprocessor.hasLines()) {
            lyricsPreprocessor.writeLyrics()
        } else {
            throw BusinessException()
        }
    }
}
