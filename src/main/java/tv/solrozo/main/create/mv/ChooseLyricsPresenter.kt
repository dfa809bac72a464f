/*
 * Keeps the lyric range selection for an MV work and plays the chosen span of audio. onCreate
 * binds the scoped work data, parses the lyrics file into all lines plus a filtered list of
 * non-empty lines, restores or derives the selected range, and then builds the ExoPlayer. Drag
 * handling calls canMoveIndicator, onMoveIndicator and onClearIndicator in that order, and they
 * share the indicatorType field. A repeating timer pauses playback once it passes the range end,
 * and updateMvWork turns the selected line indices into song times and segment configs, pushes
 * them into the render context and stores the selection back into the song config.
 */
package tv.solrozo.main.create.mv

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Timer
import java.util.TimerTask
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.scopeId
import tv.solrozo.main.create.component.WorkManager
import tv.solrozo.main.create.mv.model.MVUserSegmentConfig
import tv.solrozo.main.create.mv.model.MVWorkScopedData
import tv.solrozo.renderer.base.lyrics.Line
import tv.solrozo.renderer.base.lyrics.LrcSong

private const val START_INDICATOR_TYPE = 0
private const val END_INDICATOR_TYPE = 1

class ChooseLyricsPresenter : BasePresenter<ChooseLyricsArguments, ChooseLyricsViewModel>() {
    private val mvWorkScopedData: MVWorkScopedData get() = viewModel.mvWorkScopedData

    private lateinit var player: SimpleExoPlayer
    /**
     * Which marker is being dragged: set by canMoveIndicator at drag start, read by
     * onMoveIndicator, cleared by onClearIndicator.
     */
    private var indicatorType: ChooseLyricsIndicatorType? = null
    private var progressTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.mvWorkScopedData = scopedDataStoreManager.getScopedData(
            ChooseLyricsFragment::class.java.scopeId(), MVWorkScopedData::class.java
        )

        mvWorkScopedData.work = viewModel.arguments.work
        mvWorkScopedData.sameId = viewModel.arguments.sameId
        mvWorkScopedData.initContext()
        mvWorkScopedData.renderContext.setup()

        // Must come after the scoped work is filled, because init reads the lyrics path, the
        // duration and the song config from it.
        init(savedInstanceState)

        player = SimpleExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(requireContext()))
            )
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(Uri.fromFile(mvWorkScopedData.work.songConfig.audio.audioSavePath)))
                prepare()
            }

        // Seeks to the selected range's start; playback itself waits for startPlayer.
        resetPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before the player is released so no new position checks are
        // scheduled.
        stopProgressTimer()
        player.release()
    }

    fun canMoveIndicator(position: Int): Boolean = when (position) {
        viewModel.startLineIndex -> {
            indicatorType = ChooseLyricsIndicatorType.Start
            true
        }
        viewModel.endLineIndex -> {
            indicatorType = ChooseLyricsIndicatorType.End
            true
        }
        else -> false
    }

    /**
     * Keeps start strictly before end: with start 2 and end 5, moving start to 4 succeeds but
     * moving it to 5 is refused, and the view model is left unchanged.
     */
    fun onMoveIndicator(fromPosition: Int, toPosition: Int): Boolean = when (indicatorType) {
        ChooseLyricsIndicatorType.Start -> if (toPosition < viewModel.endLineIndex) {
            viewModel.startLineIndex = toPosition
            true
        } else false
        ChooseLyricsIndicatorType.End -> if (toPosition > viewModel.startLineIndex) {
            viewModel.endLineIndex = toPosition
            true
        } else false
        null -> false
    }

    fun onClearIndicator() {
        indicatorType = null
    }

    /**
     * The range is inclusive at both ends; type is not consulted.
     */
    fun isSelectedItem(position: Int, type: Int): Boolean = viewModel.isWholeSong
            || (position in viewModel.startLineIndex..viewModel.endLineIndex)

    fun getIndicatorText(position: Int): String? = when {
        viewModel.isWholeSong -> null
        position == viewModel.startLineIndex -> "开始"
        position == viewModel.endLineIndex -> "结束"
        else -> null
    }

    private fun init(savedInstanceState: Bundle?) {
        // Launched without waiting, so the parsing below does not depend on it finishing.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            WorkManager.setEditingWork(mvWorkScopedData.work)
        }

        val song = LrcSong().init(
            mvWorkScopedData.work.songConfig.audio.lyricsSavePath.absolutePath,
            null,
            mvWorkScopedData.work.songConfig.audio.duration,
            0
        ).apply { parse() }

        viewModel.song = song
        viewModel.lines = song.lines.asList()

        // Cleared first so a repeated init leaves no stale entries.
        viewModel.lineMap.clear()
        with(viewModel.lines) {
            // Keeps only lines with text in showLines and records each one's showLines index
            // against its lines index in lineMap. For example, lines a, empty, b give showLines a,
            // b and lineMap 0 to 0, 1 to 2.
            viewModel.showLines = mutableListOf<Line>().also { lines ->
                indices.fold(0) { targetIndex, sourceIndex ->
                    this[sourceIndex].also {
                        if (!TextUtils.isEmpty(it.string)) {
                            lines.add(it)
                            viewModel.lineMap.put(targetIndex, sourceIndex)
                            return@fold targetIndex + 1
                        }
                    }
                    return@fold targetIndex
                }
            }
        }

        // A config with no stored choice counts as whole song.
        viewModel.isWholeSong = viewModel.songConfig.isWholeSong ?: true

        if (viewModel.isWholeSong) {
            viewModel.startLineIndex = 0
            // End -1 is below start, so initLineIndex will not reuse these indices when whole-song
            // mode is later switched off.
            viewModel.endLineIndex = -1
        } else {
            initLineIndex()
        }
    }

    /**
     * 初始化歌词的选中行
     */
    fun initLineIndex() {
        val lastIndex = viewModel.showLines.lastIndex

        // Tries sources in order until start is below end: the current view-model indices, the
        // line indices saved in the song config, the saved start and end times, a span of about 60
        // seconds from the start line, and finally the last line as end.
        var startLineIndex = viewModel.startLineIndex
        var endLineIndex = viewModel.endLineIndex

        if (startLineIndex >= endLineIndex) {
            // Saved indices are used only when both are present.
            viewModel.songConfig.startLineIndex?.let { _startLineIndex ->
                viewModel.songConfig.endLineIndex?.let { _endLineIndex ->
                    startLineIndex = _startLineIndex
                    endLineIndex = _endLineIndex
                }
            }
        }

        if (startLineIndex >= endLineIndex) {
            val start = viewModel.songConfig.start
            val end = viewModel.songConfig.end

            if (start != null && end != null) {
                // Start becomes the first line beginning at or after the start time; end becomes
                // the line that ends by the end time while the next line ends after it. For
                // example, lines at 0, 5000 and 10000 ms lasting 4000 ms each, with start 3000 and
                // end 14500, give start 1 and end 2.
                viewModel.showLines.fold(0) { showLineIndex, showLine ->
                    if (showLineIndex == 0) {
                        if (start <= showLine.start) {
                            startLineIndex = 0
                        }
                    } else {
                        if (start <= showLine.start && start > viewModel.showLines[showLineIndex - 1].start) {
                            startLineIndex = showLineIndex
                        }
                    }

                    if (showLineIndex == viewModel.showLines.lastIndex) {
                        if (end >= showLine.start + showLine.duration) {
                            endLineIndex = showLineIndex
                        }
                    } else {
                        val nextShowLine = viewModel.showLines[showLineIndex + 1]
                        if (end >= showLine.start + showLine.duration && end < nextShowLine.start + nextShowLine.duration) {
                            endLineIndex = showLineIndex
                        }
                    }
                    return@fold showLineIndex + 1
                }

                // The derived indices are saved so the next call can read them from the config
                // directly.
                viewModel.songConfig.startLineIndex = startLineIndex
                viewModel.songConfig.endLineIndex = endLineIndex
                viewModel.songConfig.isWholeSong = false
            }
        }

        if (startLineIndex >= endLineIndex) {
            // A start beyond the list falls back to 0 and -1; the final check then sets end to the
            // last line, or leaves it at -1 when the list is empty.
            if (startLineIndex >= viewModel.showLines.size) {
                startLineIndex = 0
                endLineIndex = -1
            } else {
                val start = viewModel.showLines[startLineIndex].start
                for (index in startLineIndex..lastIndex) {
                    val line = viewModel.showLines[index]
                    // Ends the range one line before the first line finishing 60000 ms or more
                    // after the start line begins. For example, a start line at 10000 ms and a
                    // line ending at 72000 ms put the end one line earlier. If no line reaches
                    // that far, end is unchanged and the next check picks the last line.
                    if ((line.start + line.duration) - start >= 60000) {
                        endLineIndex = index - 1
                        break
                    }
                }
            }
        }

        // Also covers end = start - 1, which happens when the start line alone reaches 60000 ms.
        if (endLineIndex <= startLineIndex) {
            endLineIndex = lastIndex
        }

        viewModel.startLineIndex = startLineIndex
        viewModel.endLineIndex = endLineIndex
    }

    fun getAudioStartPosition(): Long = when (viewModel.isWholeSong) {
        true -> 0
        // Line times are passed to seekTo as milliseconds; a missing line falls back to 0.
        false -> viewModel.showLines.getOrNull(viewModel.startLineIndex)?.start?.toLong() ?: 0L
    }

    fun getAudioEndPosition(): Long = when (viewModel.isWholeSong) {
        true -> viewModel.song.duration.toLong()
        // End is the line's start plus its duration; an index with no line, such as -1, falls back
        // to the song duration.
        false -> viewModel.showLines.getOrNull(viewModel.endLineIndex)
            ?.let { it.start.toLong() + it.duration } ?: viewModel.song.duration.toLong()
    }

    fun resetPlayer() {
        player.seekTo(getAudioStartPosition())
    }

    fun startPlayer() {
        player.playWhenReady = true

        startProgressTimer()
    }

    fun stopPlayer() {
        player.playWhenReady = false

        stopProgressTimer()
    }

    private fun stopProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    private fun startProgressTimer() {
        // Cancelling first keeps a single timer running.
        stopProgressTimer()

        progressTimer = Timer().apply {
            // Fires every 100 ms from now on the timer's own thread but reads the player on the
            // main thread through mainHandler; once playback is past the range end, stopPlayer
            // pauses and cancels this timer.
            schedule(object : TimerTask() {
                override fun run() {
                    mainHandler.post {
                        if (player.currentPosition > getAudioEndPosition()) {
                            stopPlayer()
                        }
                    }
                }
            }, 0, 100)
        }
    }

    fun toggleWholeSong() {
        viewModel.isWholeSong = !viewModel.isWholeSong

        // Indices are recomputed only when leaving whole-song mode; initLineIndex reuses the
        // current ones if start is still below end.
        if (!viewModel.isWholeSong) {
            initLineIndex()
        }
    }

    fun refreshSegmentsConfig() {
        // The new range is in lines indices, translated from showLines indices through lineMap.
        val (startIndex, endIndex) = if (viewModel.isWholeSong) {
            // One segment a line, keeping every existing one (a song without lines keeps its
            // segments).
            (0 to maxOf(viewModel.lines.lastIndex, mvWorkScopedData.work.userConfig.segments.lastIndex))
        } else {
            (viewModel.lineMap[viewModel.startLineIndex] to viewModel.lineMap[viewModel.endLineIndex])
        }

        // The old range comes from the song config, so this must run before updateMvWork
        // overwrites it. Absent lineMap keys read as 0, as SparseIntArray returns for missing
        // keys.
        val (oldStartIndex, oldEndIndex) = if (viewModel.songConfig.isWholeSong ?: true) {
            (0 to mvWorkScopedData.work.userConfig.segments.lastIndex)
        } else {
            (viewModel.lineMap[viewModel.songConfig.startLineIndex
                ?: 0] to viewModel.lineMap[viewModel.songConfig.endLineIndex ?: -1])
        }

        val segments = mutableListOf<MVUserSegmentConfig>()
        for (index in startIndex..endIndex) {
            segments.add(if (oldStartIndex <= index && index <= oldEndIndex) {
                mvWorkScopedData.work.userConfig.segments.getOrNull(index - oldStartIndex)
                    ?: MVUserSegmentConfig()
            } else {
                MVUserSegmentConfig()
            })
        }

        mvWorkScopedData.work.userConfig.segments = segments
    }

    fun updateMvWork(callback: (Throwable?) -> Unit) {
        // The work runs on Dispatchers.Default while the callback runs in viewModelScope's
        // context; if the success callback throws, it is called a second time with that error.
        viewModel.viewModelScope.launch {
            try {
                withContext(Dispatchers.Default) {
                    updateMvWork()
                }
            } catch (e: Throwable) {
                callback(e)
                return@launch
            }

            try {
                callback(null)
            } catch (e: Throwable) {
                callback(e)
                return@launch
            }
        }
    }

    private fun updateMvWork() {
        // Whole song uses start 0 and end -1, takes the title from the audio, and uses the artist
        // with [em]...[/em] markup removed as the subtitle.
        if (viewModel.isWholeSong) {
            viewModel.songConfig.start = 0
            viewModel.songConfig.end = -1

            mvWorkScopedData.work.userConfig.title = mvWorkScopedData.work.songConfig.audio.title
            mvWorkScopedData.work.userConfig.subtitle =
                "演唱者：${(mvWorkScopedData.work.songConfig.audio.artist as CharSequence).replace(
                    "\\[em\\][^\\[]*\\[/em\\]".toRegex(), ""
                )}"
        } else {
            // Selection indices refer to showLines, so they are mapped through lineMap to lines
            // before reading times; a missing line gives start 0 or end -1.
            val start = viewModel.lineMap[viewModel.startLineIndex]
            val end = viewModel.lineMap[viewModel.endLineIndex]
            val startLine = viewModel.lines.getOrNull(start)
            val endLine = viewModel.lines.getOrNull(end)
            viewModel.songConfig.start = startLine?.start ?: 0
            viewModel.songConfig.end = endLine?.let { it.start + it.duration } ?: -1

            mvWorkScopedData.work.userConfig.title = ""
            mvWorkScopedData.work.userConfig.subtitle = ""
        }

        // Runs before the config fields below change, since it reads the previous selection from
        // them.
        refreshSegmentsConfig()

        mvWorkScopedData.renderContext.updateSongConfig(viewModel.songConfig.getNaitveSongConfig())
        mvWorkScopedData.renderContext.updateSong()
        mvWorkScopedData.renderContext.updateMvSegments()
        mvWorkScopedData.renderContext.updateUserConfig(mvWorkScopedData.getNativeUserConfig(true))

        // The selection is saved after the render context update and stays saved even if the check
        // below throws.
        viewModel.songConfig.isWholeSong = viewModel.isWholeSong
        viewModel.songConfig.startLineIndex = viewModel.startLineIndex
        viewModel.songConfig.endLineIndex = viewModel.endLineIndex

        // A render result with no lyric lines fails the commit, and the error reaches the fragment
        // through the callback.
        if (mvWorkScopedData.renderContext.mvStrategy.mvLines.isEmpty()) {
            throw DefaultBusinessException()
        }
    }

    fun endDraftEditing() {
        // Blocks the calling thread until WorkManager finishes ending the edit on IO.
        runBlocking {
            withContext(Dispatchers.IO) {
                WorkManager.endEditingWork()
            }
        }
    }
}
