/*
 * Holds the preview screen's state: the song, its lines, the list the adapter shows, the anchor
 * and current indices, the selection map and the clip-mode flag.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import android.util.SparseIntArray
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.renderer.base.lyrics.Line
import tv.solrozo.renderer.base.lyrics.Song

class PreviewLyricsViewModel : BaseViewModel<PreviewLyricsArguments>() {
    lateinit var song: Song
    lateinit var lines: List<Line>
    lateinit var showLines: ArrayList<Line>
    var anchorLine = 0
    var currentIndex = 0
    val selectionMap = SparseIntArray()
    var clipMode = true
}
