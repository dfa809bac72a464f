/*
 * Drives the screen that picks which lyric lines of a music-video draft are used: it loads the
 * draft scope, splits the song's lyrics into non-blank lines, and keeps either a line range
 * (currentLineIndex..endLineIndex into lineBuffer) or a whole-song flag (isEnabled) in the view
 * model. An ExoPlayer plays the local audio from the selection start, and a 100 ms timer pauses it
 * once playback passes the selection end. Touch handling picks a start or end indicator and moves
 * it so that start stays below end. On leaving, the range is turned into times and line indices in
 * songConfig, and segments are rebuilt to match. onCreate must run first, because player is
 * lateinit.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics

import android.net.Uri
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import java.util.Timer
import java.util.TimerTask

class ChooseLyricsPresenter : BasePresenter<ChooseLyricsArguments, ChooseLyricsViewModel>() {

    /**
     * Set by selectIndicatorAt, read by moveIndicator and reset to null by clearIndicator; null
     * means no indicator is being dragged.
     */
    var indicatorType: ChooseLyricsIndicatorType? = null
    private lateinit var player: ExoPlayer
    /**
     * Holds at most one position timer, because startPositionTimer cancels the old one before it
     * creates a new one.
     */
    private var timer: Timer? = null

    /**
     * In whole-song mode playback starts at 0; otherwise it starts at the first selected line, and
     * falls back to 0 when the index is outside lineBuffer.
     */
    private val selectionStartTime: Long
        get() {
            if (viewModel.isEnabled)
                return 0
            return viewModel.lineBuffer.getOrNull(viewModel.currentLineIndex)?.start?.toLong() ?: 0
        }

    /**
     * Ends where the last selected line ends; for example, start 12000 and duration 3000 give
     * 15000. Whole-song mode, or an end index outside the buffer, uses the full audio duration.
     */
    val selectionEndTime: Long
        get() {
            if (viewModel.isEnabled)
                return viewModel.draftScope.audioDuration
            val line = viewModel.lineBuffer.getOrNull(viewModel.endLineIndex) ?: return viewModel.draftScope.audioDuration
            return line.start.toLong() + line.duration
        }

    val selectionDuration: Long
        get() {
            return selectionEndTime - selectionStartTime
        }

    val isSong: Boolean get() = viewModel.draftScope.isSong()
    val hasSameId: Boolean get() = viewModel.arguments.sameId != null

    private fun initData() {
        // The scoped data is keyed to ChooseLyricsFragment and is initialised from the arguments'
        // draft, sameId and subjectId before the later steps read the draft.
        viewModel.draftScope = scopedDataStoreManager
            .getOrCreate(scopedDataStoreManager.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java), MVDraftScopedData::class.java).also {
                it.init(viewModel.arguments.draft, viewModel.arguments.sameId, viewModel.arguments.subjectId)
            }

        viewModel.viewModelScope.launch(Dispatchers.Default) {
            DraftManager.setEditingDraft(viewModel.draft)
        }

        // Lyrics must be parsed before the mode is chosen, because an empty lineBuffer forces
        // whole-song mode.
        parseLyrics()

        viewModel.isEnabled = viewModel.songConfig.isWholeSong
        val start = viewModel.songConfig.start
        val end = viewModel.songConfig.end
        if (viewModel.lineBuffer.isNullOrEmpty())
            viewModel.isEnabled = true
        if (viewModel.isEnabled) {
            viewModel.currentLineIndex = 0
            viewModel.endLineIndex = -1
        } else {
            // Rebuilds the range from the saved start and end times when the saved config is not
            // whole-song.
            updateSelection(start, end)
        }

        val userConfig = viewModel.userConfig
        if (userConfig.title.isEmpty()) {
            userConfig.title = viewModel.audio.title
        }
        if (userConfig.subtitle.isEmpty()) {
            val accountData = AccountManager.accountData
            val name = accountData?.name ?: ""
            if (viewModel.hasRecording() && name.isNotEmpty()) {
                // The regex removes every [em]…[/em] span, so "Ann[em]x[/em]" becomes "Ann".
                userConfig.subtitle = subtitlePrefix + name.replace(Regex("\\[em\\][^\\[]*\\[/em\\]"), "")
            } else {
                userConfig.subtitle =
                    subtitlePrefix + viewModel.audio.artist.replace(Regex("\\[em\\][^\\[]*\\[/em\\]"), "")
            }
        }
        // When sameId is present the editor is rewritten even if it is already set, so it takes
        // the current account name, or becomes empty when there is none.
        if (userConfig.editor.isEmpty() || hasSameId) {
            val accountData = AccountManager.accountData
            val name = accountData?.name ?: ""
            if (name.isNotEmpty()) {
                userConfig.editor = editorPrefix + name.replace(Regex("\\[em\\][^\\[]*\\[/em\\]"), "")
            } else {
                userConfig.editor = ""
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        initData()
        initPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped before release, so no new position checks are scheduled against the
        // released player.
        stopPositionTimer()
        player.release()
    }

    fun hasRecordings(): Boolean {
        // True as soon as any segment has at least one file; false for an empty segment list.
        for (userSegmentConfig in viewModel.userConfig.segments)
            if (userSegmentConfig.files.isNotEmpty())
                return true
        return false
    }

    val subtitlePrefix: String
        get() {
            if (isSong)
                return "演唱："
            else
                return "演唱："
        }

    /**
     * Song drafts and drafts without recordings use one prefix; non-song drafts that have a
     * recording use the reading prefix.
     */
    val editorPrefix: String
        get() {
            if (isSong)
                return "音画："
            else if (viewModel.hasRecording() || viewModel.hasRecordings())
                return "诵读："
            else
                return "音画："
        }

    @OptIn(UnstableApi::class)
    fun initPlayer() {
        player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(
                ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            )
            .build()

        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(viewModel.audio.audioSavePath)))
        player.prepare()

        // Positions the prepared player at the current selection start without starting playback.
        seekToSelectionStart()
    }

    private fun parseLyrics() {
        val audio = viewModel.audio
        val song = audio.createSong()
        try {
            song.parse()
        } catch (e: Exception) {
            // A parse failure deletes the saved lyrics file, but the lines the song already holds
            // are still read below.
            audio.lyricsSavePath.delete()
        }
        viewModel.lines = song.lines.toList()
        song.__destroy__()

        // Keep only non-blank lines and map each kept index to its index in all lines
        viewModel.lineIndexes.clear()
        // For example, lines ["a", " ", "b"] give lineBuffer [a, b] and lineIndexes {0→0, 1→2}.
        // Selection indices refer to lineBuffer, while lineIndexes maps them back to positions in
        // lines.
        val size = viewModel.lines.size
        viewModel.lineBuffer.clear()
        var index = 0
        for (i in 0 until size) {
            val line = viewModel.lines[i]
            if (line.string.trim().isNotEmpty()) {
                viewModel.lineBuffer.add(line)
                viewModel.lineIndexes.put(index, i)
                index++
            }
        }
    }

    fun reloadLyrics() {
        if (!viewModel.needsReloadLyrics)
            return
        // The flag is cleared before the async work, so repeated calls reparse only once.
        viewModel.needsReloadLyrics = false
        launchWithLoading {
            withContext(Dispatchers.Default) {
                parseLyrics()
                // After a reload the old range and segments no longer match the new lines, so the
                // screen returns to whole-song mode with no segments.
                viewModel.isEnabled = true
                viewModel.currentLineIndex = 0
                viewModel.endLineIndex = -1
                viewModel.userConfig.segments.clear()
            }
            viewModel.lyricsReloadedEvent.increment()
            seekToSelectionStart()
            start()
        }
    }

    fun refreshLeftButtonState() {
        // Drafts with recordings show the audio-quality button only when both HD paths exist;
        // other drafts ask the server whether the edit-lyrics button should appear.
        if (viewModel.hasRecording() || viewModel.hasRecordings()) {
            if (hasHdAccompaniment())
                viewModel.leftButtonState.postValue(LeftButtonState.SelectAudioQuality)
            else
                viewModel.leftButtonState.postValue(LeftButtonState.None)
        } else {
            launchWithLoading {
                val response = NetworkManager.sendRequest(
                    LyricButtonRequest(), LyricButtonResponse::class
                )
                if (response.data.lyric_button_show)
                    viewModel.leftButtonState.postValue(LeftButtonState.EditLyrics)
                else
                    viewModel.leftButtonState.postValue(LeftButtonState.None)
            }
        }
    }

    fun hasHdAccompaniment(): Boolean {
        val onlineData = viewModel.audio.onlineData ?: return false
        return onlineData.hdPath.isNotEmpty() && onlineData.hdAccompanyPath.isNotEmpty()
    }

    fun editLyrics() {
        // Drafts with recordings are refused with a toast. VIP or SVIP accounts open the editor at
        // once. Otherwise the account data is refreshed once, if that is still needed, before
        // deciding, and a text event is posted when the account is still neither.
        if (viewModel.hasRecording() || viewModel.hasRecordings()) {
            showToast(if (isSong) "K歌作品不能进行歌词编辑" else "诵读作品不能进行内容编辑")
            return
        }

        if (AccountManager.accountData?.isVip == true || AccountManager.accountData?.isSvip == true) {
            viewModel.editEvent.increment()
            return
        }

        if (viewModel.needsAccountRefresh) {
            launchWithLoading {
                AccountManager.refreshAccountData()
                viewModel.needsAccountRefresh = false
                if (AccountManager.accountData?.isVip == true || AccountManager.accountData?.isSvip == true) {
                    viewModel.editEvent.increment()
                } else {
                    viewModel.textEvent.postEvent("编辑歌词")
                }
            }
            return
        }
        viewModel.textEvent.postEvent("编辑歌词")
    }

    fun selectAudioQuality() {
        // The message event fires in both paths; the first call may refresh account data before
        // it.
        if (viewModel.needsAccountRefresh) {
            launchWithLoading {
                AccountManager.refreshAccountData()
                viewModel.needsAccountRefresh = false
                viewModel.messageEvent.increment()
            }
            return
        }

        viewModel.messageEvent.increment()
    }

    fun hasSelectionChanged(): Boolean {
        // A saved index that is null is not compared, so only the saved values that exist and the
        // whole-song flag can report a change.
        val startLineIndex = viewModel.songConfig.startLineIndex
        val endLineIndex = viewModel.songConfig.endLineIndex
        val isWholeSong = viewModel.songConfig.isWholeSong
        if (startLineIndex != null && startLineIndex != viewModel.currentLineIndex)
            return true
        if (endLineIndex != null && endLineIndex != viewModel.endLineIndex)
            return true
        return isWholeSong != viewModel.isEnabled
    }

    /**
     * Labels only the rows at the start and end indices, and labels nothing in whole-song mode.
     * startTime is compared as a line index.
     */
    fun getIndicatorLabel(startTime: Int): String? {
        if (viewModel.isEnabled)
            return null
        if (startTime == viewModel.currentLineIndex)
            return "开始"
        if (startTime == viewModel.endLineIndex)
            return "结束"
        return null
    }

    /**
     * The range check is inclusive at both ends, and duration is not used.
     */
    fun isLineInSelection(startTime: Int, duration: Int): Boolean {
        if (viewModel.isEnabled)
            return true
        return startTime >= viewModel.currentLineIndex &&
                startTime <= viewModel.endLineIndex
    }

    fun start() {
        player.playWhenReady = true

        startPositionTimer()
    }

    fun startPositionTimer() {
        stopPositionTimer()

        timer = Timer()

        val task = object : TimerTask() {
            override fun run() {
                // The check is posted through handler, so the player is not used from the Timer
                // thread. Once the position passes selectionEndTime, playback pauses and the timer
                // is cancelled.
                handler.post {
                    val position = player.currentPosition
                    if (position > selectionEndTime) {
                        pause()
                    }
                }
            }
        }

        timer?.schedule(task, 0, 100)
    }

    fun seekToSelectionStart() {
        player.seekTo(selectionStartTime)
    }

    fun pause() {
        player.playWhenReady = false

        stopPositionTimer()
    }

    fun stopPositionTimer() {
        timer?.cancel()
        timer = null
    }

    fun selectIndicatorAt(startTime: Int): Boolean {
        // Start is checked first, so if both indices are equal the start indicator is the one
        // picked.
        if (startTime == viewModel.currentLineIndex) {
            indicatorType = ChooseLyricsIndicatorType.Start
            return true
        }

        if (startTime == viewModel.endLineIndex) {
            indicatorType = ChooseLyricsIndicatorType.End
            return true
        }

        return false
    }

    /**
     * durationTime is the target line index. Start may move only below endLineIndex and End only
     * above currentLineIndex, so start < end holds after every accepted move.
     */
    fun moveIndicator(startTime: Int, durationTime: Int): Boolean {
        when (indicatorType) {
            ChooseLyricsIndicatorType.Start -> {
                if (durationTime < viewModel.endLineIndex) {
                    viewModel.currentLineIndex = durationTime
                    return true
                }
            }

            ChooseLyricsIndicatorType.End -> {
                if (durationTime > viewModel.currentLineIndex) {
                    viewModel.endLineIndex = durationTime
                    return true
                }
            }

            else -> Unit
        }

        return false
    }

    fun clearIndicator() {
        indicatorType = null
    }

    /**
     * Resolves the range in stages. It keeps the current range if it is non-empty, otherwise it
     * uses the saved line indices, otherwise it matches the given times to lines, otherwise it
     * uses a default of about one minute, and finally it clamps end into the buffer.
     */
    fun updateSelection(fromTime: Int?, toTime: Int?) {
        val maxLineIndex = viewModel.lineBuffer.size
        var start = viewModel.currentLineIndex
        var end = viewModel.endLineIndex

        if (end <= start) {
            val startLineIndex = viewModel.songConfig.startLineIndex
            val endLineIndex = viewModel.songConfig.endLineIndex
            if (startLineIndex != null && endLineIndex != null) {
                start = startLineIndex
                end = endLineIndex
            }
        }

        if (end <= start && fromTime != null && toTime != null) {
            var i = 0

            for (line in viewModel.lineBuffer) {
                if (i == 0) {
                    if (fromTime <= line.start) {
                        start = 0
                    }
                } else {
                    if (fromTime <= line.start && fromTime > viewModel.lineBuffer[i - 1].start) {
                        start = i
                    }
                }
                if (i == viewModel.lineBuffer.size - 1) {
                    if (toTime >= line.start + line.duration) {
                        end = i
                    }
                } else {
                    val nextLine = viewModel.lineBuffer[i + 1]
                    if (toTime >= line.start + line.duration && toTime < nextLine.start + nextLine.duration) {
                        end = i
                    }
                }

                ++i
            }

            viewModel.songConfig.startLineIndex = start
            viewModel.songConfig.endLineIndex = end
            viewModel.songConfig.isWholeSong = false
        }

        if (end <= start) {
            // Starting from the first line's start time, end is set to the line before the first
            // line whose end is at least 60000 ms later. For example, start 10000 and a line
            // ending at 70500 give a span of 60500, so that line's predecessor becomes the end.
            if (start < viewModel.lineBuffer.size) {
                // Limit the default selection to about one minute
                val startTime = viewModel.lineBuffer[start].start
                for (i in start until maxLineIndex) {
                    val line = viewModel.lineBuffer.getOrNull(i) ?: continue
                    if (line.start + line.duration - startTime >= 60 * 1000) {
                        end = i - 1
                        break
                    }
                }
            } else {
                // A start outside the buffer resets the range, and the clamp below then moves end
                // to the last line.
                start = 0
                end = -1
            }
        }

        // If no one-minute cut was found, or the cut left end ≤ start, the selection runs to the
        // last line. An end past the buffer is also clamped.
        if (end <= start)
            end = maxLineIndex - 1
        if (end >= maxLineIndex)
            end = maxLineIndex - 1

        viewModel.currentLineIndex = if (start < end) start else 0
        viewModel.endLineIndex = end
    }

    fun resetSelection() {
        // A buffer with at most one line cannot hold a range, so whole-song mode is forced;
        // otherwise each call toggles the mode and then restarts playback from the new start.
        if (viewModel.lineBuffer.size <= 1)
            viewModel.isEnabled = true
        else
            viewModel.isEnabled = !viewModel.isEnabled
        if (!viewModel.isEnabled)
            updateSelection(viewModel.songConfig.start, viewModel.songConfig.end)

        seekToSelectionStart()
        start()
    }

    /**
     * In whole-song mode the stored times are 0 and -1. Otherwise the buffer indices go through
     * lineIndexes to full-list lines, whose start, and start plus duration, become the stored
     * times.
     */
    private fun applyLineSelection() {
        if (viewModel.isEnabled) {
            viewModel.songConfig.start = 0
            viewModel.songConfig.end = -1
        } else {
            val start = viewModel.lineIndexes.get(viewModel.currentLineIndex)
            val end = viewModel.lineIndexes.get(viewModel.endLineIndex)
            val startLine = viewModel.lines.getOrNull(start)
            val endLine = viewModel.lines.getOrNull(end)
            viewModel.songConfig.start = startLine?.start ?: 0
            viewModel.songConfig.end = if (endLine != null) endLine.start + endLine.duration else -1
        }

        // rebuildSegments must run before the songConfig indices and isWholeSong are overwritten
        // below, because it reads them as the previous selection to carry segments over.
        rebuildSegments()

        val userConfig = viewModel.userConfig
        if (userConfig.freeStyle && userConfig.segments.isNotEmpty())
            // Free-style drafts keep only their first segment.
            userConfig.segments = userConfig.segments.subList(0, 1)
        viewModel.draftScope.currentSegmentIndex = 0
        viewModel.draftScope.draft.updateTemplateConfig()
        viewModel.draftScope.renderContext.updateUserConfig(viewModel.draftScope.nativeUserConfig, true)

        viewModel.songConfig.isWholeSong = viewModel.isEnabled
        viewModel.songConfig.startLineIndex = viewModel.currentLineIndex
        viewModel.songConfig.endLineIndex = viewModel.endLineIndex

        // If the updated strategy has no lines, the draft switches to free-style.
        if (viewModel.draftScope.renderContext.mvStrategy.mvLines.size == 0)
            viewModel.draftScope.draft.userConfig.freeStyle = true
    }

    fun rebuildSegments() {
        var originalStart = 0
        var start: Int
        var end: Int
        // In whole-song mode every line of the song gets a segment, and no existing segment is
        // dropped (a song without lines keeps its segments).
        if (viewModel.isEnabled) {
            start = 0
            end = maxOf(viewModel.lines.size, viewModel.userConfig.segments.size) - 1
        } else {
            // The buffer indices are mapped to positions in the full line list, so the segments
            // match all lines in the range, blank ones included.
            start = viewModel.lineIndexes.get(viewModel.currentLineIndex)
            end = viewModel.lineIndexes.get(viewModel.endLineIndex)
        }

        val originalEnd: Int
        if (viewModel.songConfig.isWholeSong) {
            originalEnd = viewModel.userConfig.segments.size - 1
        } else {
            originalStart = viewModel.lineIndexes.get(viewModel.songConfig.startLineIndex ?: 0)
            originalEnd = viewModel.lineIndexes.get(viewModel.songConfig.endLineIndex ?: -1)
        }

        val segments: MutableList<MVUserSegmentConfig> = arrayListOf()
        if (start <= end) {
            for (i in start..end) {
                val segment = if (originalStart <= i && i <= originalEnd) {
                    viewModel.userConfig.segments.getOrNull(i - originalStart) ?: MVUserSegmentConfig()
                } else {
                    MVUserSegmentConfig()
                }
                segments.add(segment)
            }
        }
        viewModel.userConfig.segments = segments
    }

    private suspend fun downloadAccompaniment() {
        val url: String
        // Downloads the HD or the standard accompaniment, as useHDAudio selects, through its CDN
        // URL into the matching save path. An empty path downloads nothing.
        if (viewModel.songConfig.useHDAudio) {
            url = viewModel.songConfig.audio.onlineData?.hdAccompanyPath ?: ""
            if (url.isNotEmpty()) {
                val cdnUrl = UrlUtils.toCdnUrl(url)

                NetworkManager.download(cdnUrl, viewModel.audio.hdAccompanySavePath)

                return
            }
        } else {
            url = viewModel.songConfig.audio.onlineData?.accompanyPath ?: ""
            if (url.isNotEmpty()) {
                val cdnUrl = UrlUtils.toCdnUrl(url)

                NetworkManager.download(cdnUrl, viewModel.audio.accompanySavePath)

                return
            }
        }
    }

    fun clearRecordings() {
        // Destroys every recording, resets the song volume to 1.0 and clears the recording state
        // of each segment, so that no segment still refers to a destroyed recording.
        for (recording in viewModel.draftScope.draft.userConfig.recordings)
            recording.destroy()
        viewModel.draftScope.draft.userConfig.recordings.clear()
        viewModel.draftScope.draft.songConfig.volume = 1.0

        for (segment in viewModel.draftScope.draft.userConfig.segments) {
            segment.recording?.destroy()
            segment.isRecording = false
            segment.recording = null
        }

        viewModel.draftScope.draft.recodingData = null
    }

    fun endDraftEditing() {
        runBlocking {
            withContext(Dispatchers.Default) {
                DraftManager.resetEditingDrafts()
            }
        }
    }

    fun gotoEditMVDraft() {
        launchWithLoading {
            // The accompaniment is downloaded only for drafts with recordings. The selection is
            // applied on the main dispatcher before the close event fires.
            if (viewModel.hasRecording() || viewModel.hasRecordings())
                downloadAccompaniment()
            withContext(Dispatchers.Main) {
                applyLineSelection()
            }
            viewModel.closeEvent.increment()
        }
    }

}
