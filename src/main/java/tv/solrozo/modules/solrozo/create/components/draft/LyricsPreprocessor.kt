/*
 * Loads a lyrics file of the given type into a Song and can rewrite that same file as LRC-style
 * text. writeLyrics emits the song's metadata tags, then one "[mm:ss.mmm]text" entry per kept
 * line. A line is kept if it has text and, when a valid range is set, starts inside that range.
 * Timestamps are shifted so the range start becomes zero. writeHeader and writeLyrics both open
 * the file without append, so each call replaces whatever the file held.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import android.text.TextUtils
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.renderer.base.lyrics.JsonSong
import tv.solrozo.renderer.base.lyrics.KrcSong
import tv.solrozo.renderer.base.lyrics.Line
import tv.solrozo.renderer.base.lyrics.LrcSong
import tv.solrozo.renderer.base.lyrics.Song
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.Locale

internal class LyricsPreprocessor(
    val lyricsFile: File,
    val lyricsType: LyricsType,
    val offset: Int,
    val rangeStart: Int?,
    val rangeEnd: Int?,
) {
    val song: Song = when (lyricsType) {
        LyricsType.Krc -> KrcSong().init(lyricsFile.absolutePath, null, offset, 0)
        LyricsType.Lrc -> LrcSong().init(lyricsFile.absolutePath, null, offset, 0)
        LyricsType.Json -> JsonSong().init(lyricsFile.absolutePath, null, offset, 0)
    }

    fun hasLines(): Boolean {
        return song.lines.isNotEmpty()
    }

    fun formatTimestamp(time: Int): String {
        return applyRangeIfSet(time) { start, _ ->
            time - start
        }.run {
            // Example: with rangeStart 10000, a time of 75500 becomes 65500, giving ms 500, sec 5,
            // min 1 and the text "01:05.500"; minutes are not wrapped at 60.
            val ms = this % 1000
            val sec = this / 1000 % 60
            val min = this / 1000 / 60
            String.format(Locale.US, "%02d:%02d.%03d", min, sec, ms)
        }
    }

    fun isExcluded(string: String): Boolean {
        // Returns false for every string, so only the range and empty text filter lines out.
        return false
    }

    fun parseSong() {
        song.parse()
    }

    // Applies function to the configured range when both bounds are set and valid, otherwise returns value.
    fun <T> applyRangeIfSet(value: T, function: (Int, Int) -> T): T {
        return if (null != rangeStart && null != rangeEnd) {
            // Equal bounds pass this check, but then shouldWriteLine keeps no line because the
            // interval is empty.
            if (rangeEnd < rangeStart || rangeStart < 0 || rangeEnd < 0) {
                value
            } else {
                function.invoke(rangeStart, rangeEnd)
            }
        } else {
            value
        }
    }

    fun shouldWriteLine(line: Line): Boolean {
        val string = line.string
        return applyRangeIfSet(true) { rangeStart, rangeEnd ->
            val start = line.start
            // Half-open interval: a line starting exactly at rangeStart is kept, and one starting
            // exactly at rangeEnd is dropped.
            rangeStart <= start && start < rangeEnd
        } && !TextUtils.isEmpty(string) && !isExcluded(string)
    }

    fun writeHeader(title: String, artist: String) {
        BufferedWriter(FileWriter(lyricsFile)).use { writer ->
            writer.write("[ti:$title]")
            writer.newLine()
            writer.write("[ar:$artist]")
            writer.newLine()
            writer.write("[al:$title]")
            writer.newLine()
            writer.write("[by:]")
            writer.newLine()
            writer.write("[offset:0]")
            writer.newLine()
        }
    }

    fun writeLyrics() {
        BufferedWriter(FileWriter(lyricsFile)).use { writer ->
            var newLine = false
            song.metadata.run {
                for (key in keys) {
                    val value = getMetadata(key)
                    if (newLine) {
                        writer.newLine()
                    } else {
                        newLine = true
                    }
                    writer.write("[$key:$value]")
                }
            }
            for (line in song.lines) {
                if (shouldWriteLine(line)) {
                    if (newLine) {
                        writer.newLine()
                    } else {
                        newLine = true
                    }
                    writer.write("[${formatTimestamp(line.start)}]${line.string}")
                }
            }
        }
    }
}
