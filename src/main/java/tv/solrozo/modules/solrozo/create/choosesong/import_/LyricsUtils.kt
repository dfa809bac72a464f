/*
 * Writes a fresh lyrics file for an audio item holding only LRC-style header tags and no timed
 * lyric lines.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import java.io.BufferedWriter
import java.io.FileWriter

import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

object LyricsUtils {
    fun writeLyricsFile(audio: MVAudio) {
        val lyricsSavePath = audio.lyricsSavePath
        // Any existing file is removed first, so the result never keeps earlier content.
        if (lyricsSavePath.exists()) {
            lyricsSavePath.delete()
        }
        lyricsSavePath.createNewFile()
        BufferedWriter(FileWriter(lyricsSavePath)).use {
            it.write("[ti:${audio.title}]").also { _ ->
                it.newLine()
            }
            it.write("[ar:${audio.artist}]").also { _ ->
                it.newLine()
            }
            // The album tag is filled with the audio title, not a separate album value.
            it.write("[al:${audio.title}]").also { _ ->
                it.newLine()
            }
            it.write("[by:]").also { _ ->
                it.newLine()
            }
            it.write("[offset:0]").also { _ ->
                it.newLine()
            }
        }
    }
}
