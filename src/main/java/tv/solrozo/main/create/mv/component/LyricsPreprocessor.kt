/*
 * Rewrites a lyrics file in place so that only metadata tags and timed lyric lines remain. A Song
 * is built from the file path and duration, and parse() passes straight through to it. hasLyrics
 * reports whether the Song holds any lines. writeStrippedFile() writes the metadata as [key:value]
 * entries, then each kept line as [mm:ss.mmm]text.
 */
package tv.solrozo.main.create.mv.component

import android.text.TextUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.Locale
import tv.solrozo.renderer.base.lyrics.Line
import tv.solrozo.renderer.base.lyrics.Metadata
import tv.solrozo.renderer.base.lyrics.Song

class LyricsPreprocessor(private val lyricsFile: File, private val duration: Int) {

    private val song: Song

    init {
        song = Song.createSong(lyricsFile.absolutePath, null, duration, 0)
    }

    val hasLyrics: Boolean
        get() = song.lines.isNotEmpty()

    fun parse() {
        song.parse()
    }

    /**
     * Treats a line as song info, and drops it, if it contains " - ", ":", or a full-width colon;
     * full-width-colon lines carrying 男：, 女： or 合： are kept as lyrics.
     */
    private fun isSongInfoLine(lyrics: String): Boolean =
        lyrics.contains(" - ") || lyrics.contains(":") ||
                (lyrics.contains("：") && !lyrics.contains("男：") && !lyrics.contains("女：") && !lyrics.contains("合："))

    private fun shouldWriteLine(line: Line): Boolean =
        !TextUtils.isEmpty(line.string) && !isSongInfoLine(line.string)

    private fun getTimeString(time: Int): String {
        // For example, 83456 ms splits into 1 minute, 23 seconds and 456 ms, which is written as
        // 01:23.456.
        val millSeconds = time % 1000
        var seconds = (time / 1000)
        val minutes = (seconds / 60)
        seconds %= 60
        return String.format(Locale.US, "%02d:%02d.%03d", minutes, seconds, millSeconds)
    }

    fun writeStrippedFile() {
        // FileWriter empties lyricsFile when it opens, so everything written comes only from what
        // the Song already holds in memory.
        BufferedWriter(FileWriter(lyricsFile)).use { writer ->
            // True until the first entry is written, so no leading blank line appears
            var isWrittenMetaData = true
            val metadata: Metadata = song.metadata
            for (key in metadata.keys) {
                val value = metadata.getMetadata(key)
                if (!isWrittenMetaData) {
                    writer.newLine()
                } else {
                    isWrittenMetaData = false
                }
                writer.write("[$key:$value]")
            }

            // The flag carries over from the metadata loop, so every entry after the first starts
            // on a new line and there is no blank first or last line.
            for (line in song.lines) {
                if (shouldWriteLine(line)) {
                    if (!isWrittenMetaData) {
                        writer.newLine()
                    } else {
                        isWrittenMetaData = false
                    }
                    writer.write("[" + getTimeString(line.start) + "]" + line.string)
                }
            }
        }
    }
}
