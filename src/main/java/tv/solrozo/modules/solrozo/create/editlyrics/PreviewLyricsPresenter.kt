/*
 * Lets the user preview parsed lyrics and either keep the whole song (clip mode) or mark a start
 * and end line, then writes the chosen lines as a timed lyrics file. parseLyrics runs from
 * onCreate and fills the view model's full line list, the list of non-empty lines shown on screen,
 * and a map from shown index to full-list index. The selection handlers work in shown indices and
 * keep anchorLine before currentIndex. saveLyrics writes the file off the main thread and
 * announces its path through the event bus.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsIndicatorType
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.renderer.base.lyrics.KrcSong
import tv.solrozo.renderer.base.lyrics.Line
import tv.solrozo.renderer.base.lyrics.LrcSong

class PreviewLyricsPresenter : BasePresenter<PreviewLyricsArguments, PreviewLyricsViewModel>() {

    /**
     * Which handle later moveIndicator calls drag; null means no handle is held.
     */
    var indicator: ChooseLyricsIndicatorType? = null

    /** 设置图标 */
    open fun selectIndicatorAt(index: Int): Boolean {
        // The anchor is checked first, so an index equal to both bounds picks the Start handle.
        if (index == viewModel.anchorLine) {
            indicator = ChooseLyricsIndicatorType.Start
        } else if (index == viewModel.currentIndex) {
            indicator = ChooseLyricsIndicatorType.End
        } else {
            return false
        }
        return true
    }

    /**
     * No labels appear in clip mode, since the whole song is kept there.
     */
    open fun indicatorLabel(index: Int): String? =
        if (viewModel.clipMode) null
        else if (index == viewModel.anchorLine) "开始"
        else if (index == viewModel.currentIndex) "结束"
        else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseLyrics()
    }

    /**
     * Minutes are not wrapped into hours: 83456 gives 01:23.456, and 3600000 gives 60:00.000.
     */
    open fun formatTime(timestamp: Int): String {
        val ms = timestamp % 1000
        val second = timestamp / 1000
        val s = second % 60
        val m = second / 60
        return String.format(Locale.US, "%02d:%02d.%03d", m, s, ms)
    }

    open fun limitSelectionRange() {
        val lineSize = viewModel.lines.size
        var start = viewModel.anchorLine
        var end = viewModel.currentIndex
        // The range is only rebuilt when it is empty or inverted, as it is right after parseLyrics
        // sets anchor 0 and end -1.
        if (end <= start) {
            if (start < viewModel.showLines.size) {
                val startTime = viewModel.showLines[start].start
                // 如果选择的时间段大于 1 分钟，重新安排 结束点
                for (i in start until lineSize) {
                    val line = viewModel.showLines.getOrNull(i) ?: continue
                    if (line.start + line.duration - startTime < 60 * 1000) continue
                    end = i - 1
                    break
                }
            } else {
                start = 0
                end = -1
            }
        }
        // This covers no line reaching a minute, the start line itself being longer than a minute
        // (end = start - 1), or an out-of-range start. In each case the selection runs to the last
        // shown line.
        if (end <= start) end = viewModel.showLines.size - 1
        viewModel.anchorLine = start
        viewModel.currentIndex = end
    }

    open fun isInSelection(lineIndex: Int, lyricsIndex: Int): Boolean {
        return if (viewModel.clipMode) true
        else lineIndex >= viewModel.anchorLine && lineIndex <= viewModel.currentIndex
    }

    open fun clearIndicator() {
        indicator = null
    }

    open fun moveIndicator(
        lineIndex: Int,
        lyricsIndex: Int
    ): Boolean {
        // Both branches keep at least one line between the handles, so anchorLine stays strictly
        // below currentIndex.
        if (indicator == ChooseLyricsIndicatorType.Start) {
            // 最大到结束的前一句
            if (lyricsIndex < viewModel.currentIndex) {
                viewModel.anchorLine = lyricsIndex
                return true
            }
            return false
        } else if (indicator == ChooseLyricsIndicatorType.End) {
            // 最小到开始的后一句
            if (lyricsIndex > viewModel.anchorLine) {
                viewModel.currentIndex = lyricsIndex
                return true
            }
            return false
        }
        return false
    }

    open fun parseLyrics() {
        viewModel.song = if (viewModel.arguments.lyricsType === LyricsType.Lrc) {
            LrcSong().init(viewModel.arguments.songPath, null, viewModel.arguments.duration, 0)
        } else {
            KrcSong().init(viewModel.arguments.songPath, null, viewModel.arguments.duration, 0)
        }
        try {
            viewModel.song.parse()
        } catch (e: Exception) {
            File(viewModel.arguments.songPath).delete()
            viewModel.viewModelScope.launch {
                delay(300L)
                withContext(Dispatchers.Main) {
                    showToast("歌词解析出错，请重新选择")
                    PageNavigator.finishWithNavigator(navigator)
                }
            }
        }
        viewModel.lines = viewModel.song.lines.toList()
        viewModel.selectionMap.clear()

        val lineSize = viewModel.lines.size
        var seek = 0
        viewModel.showLines = ArrayList()
        for (i in 0 until lineSize) {
            val line = viewModel.lines[i]
            // Lines with empty text are left out of showLines, so shown indices can differ from
            // indices in lines. selectionMap maps a shown index back to its index in lines.
            if (TextUtils.isEmpty(line.string)) continue
            viewModel.showLines.add(line)
            viewModel.selectionMap.put(seek, i)
            seek++
        }

        // Everything starts in clip mode, with an empty selection that limitSelectionRange fills
        // on the first switch out of it.
        viewModel.clipMode = true
        viewModel.anchorLine = 0
        viewModel.currentIndex = -1
    }

    open fun saveLyrics(callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            showLoading()
            withContext(Dispatchers.IO) {
                try {
                    val destFile = File(FileManager.tempDir, "edit_lyrics")
                    if (destFile.exists()) destFile.delete()
                    // writeLyricsFile turns IOException into RuntimeException, so every write
                    // failure ends up in the catch below. The callback is only called on success.
                    writeLyricsFile(destFile)

                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(SearchLyricsEvent(destFile.absolutePath))
                        callback(null)
                    }
                } catch (e: Throwable) {
                    handleError(e)
                } finally {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                    }
                }
            }
        }
    }

    open fun refreshSelection() {
        // With one shown line or none there is nothing to choose from, so clip mode is forced on.
        if (viewModel.showLines.size <= 1) {
            viewModel.clipMode = true
        } else {
            viewModel.clipMode = !viewModel.clipMode
        }

        // 更新开始结束指示图标
        if (!viewModel.clipMode) limitSelectionRange()
    }

    private fun writeLyricsFile(destFile: File) {
        val metadata = viewModel.song.metadata
        val keys = metadata.keys
        try {
            val writer = BufferedWriter(FileWriter(destFile))
            writer.use {
                var firstLine = true
                for (key in keys) {
                    val value = metadata.getMetadata(key)
                    // Lines are joined by newlines, with no newline at the end of the file.
                    if (firstLine) firstLine = false else it.newLine()
                    it.write("[$key:$value]")
                }
                val lines = viewModel.song.lines
                if (!viewModel.clipMode) {
                    // Both shown indices must be keys in selectionMap. They are turned into
                    // indices in the full list, and then into start times.
                    val an = viewModel.selectionMap[viewModel.anchorLine]!!
                    val ci = viewModel.selectionMap[viewModel.currentIndex]!!
                    val anchorTime = viewModel.lines.getOrNull(an)?.start ?: 0
                    val currentTime = viewModel.lines.getOrNull(ci)?.start ?: viewModel.arguments.duration
                    for (line in lines) {
                        // Stopping at the first later line assumes lines are sorted by start time.
                        // A line is kept when its start lies between anchorTime and currentTime,
                        // both ends included, and empty lines in that span are written too.
                        if (line.start > currentTime) break
                        if (line.start < anchorTime) continue

                        if (firstLine) firstLine = false else it.newLine()
                        it.write("[" + formatTime(line.start) + "]" + line.string)
                    }
                } else {
                    for (line in lines) {
                        if (firstLine) firstLine = false else it.newLine()
                        it.write("[" + formatTime(line.start) + "]" + line.string)
                    }
                }
            }
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }
}
