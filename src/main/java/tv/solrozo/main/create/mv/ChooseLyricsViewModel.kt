/*
 * Holds the lyric-selection state shared by presenter and fragment: the parsed song, all lines,
 * the non-empty showLines, lineMap from showLines index to lines index, and the selected range and
 * whole-song flag; songConfig reads through to the scoped work.
 */
package tv.solrozo.main.create.mv

import android.util.SparseIntArray
import tv.solrozo.base.BaseViewModel
import tv.solrozo.main.create.mv.model.MVSongConfig
import tv.solrozo.main.create.mv.model.MVWorkScopedData
import tv.solrozo.renderer.base.lyrics.Line
import tv.solrozo.renderer.base.lyrics.Song

class ChooseLyricsViewModel : BaseViewModel<ChooseLyricsArguments>() {
    lateinit var mvWorkScopedData: MVWorkScopedData
    lateinit var song: Song
    lateinit var lines: List<Line>
    lateinit var showLines: ArrayList<Line>
    val lineMap = SparseIntArray()
    var startLineIndex = 0
    var endLineIndex = 0
    var isWholeSong = true

    val songConfig: MVSongConfig
        get() = mvWorkScopedData.work.songConfig
}
