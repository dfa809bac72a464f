package tv.solrozo.modules.solrozo.create.chooselyrics

import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.libraries.utils.LiveDataEvent
import tv.solrozo.libraries.utils.LiveEvent
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfig
import tv.solrozo.renderer.base.lyrics.Line

class ChooseLyricsViewModel : BaseViewModel<ChooseLyricsArguments>() {
    /**
     * lateinit: reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var lines: List<Line>
    var busy = false // 歌词加载中...
    var scrollPosition = 0 // 记忆滚动位置，第一次还原
    var currentLineIndex = 0 // 记忆上次点选的句
    /**
     * Must be assigned before any getter below is read, or they throw.
     */
    lateinit var draftScope: MVDraftScopedData // 收集歌曲等信息
    val messageEvent = LiveEvent() // 消息提示
    val textEvent = LiveDataEvent<String>() // 滚动字幕
    val editEvent = LiveEvent() // 编辑歌词
    val closeEvent = LiveEvent() // 关闭

    val leftButtonState = MutableLiveData<LeftButtonState>() // 跳过或上一步
    // 播放管理
    val lineBuffer = ArrayList<Line>()
    /**
     * get() on an absent key returns 0, the same as a stored 0.
     */
    val lineIndexes = SparseIntArray()
    var isEnabled = true
    var endLineIndex = -1
    var needsReloadLyrics = false
    var needsAccountRefresh = false
    val lyricsReloadedEvent = LiveEvent()

    /**
     * Each getter re-reads draftScope.draft, so a replaced draft shows up without
     * refreshing.
     */
    val audio: MVAudio
        get() {
            return draftScope.draft.songConfig.audio
        }
    val draft: MVDraft
        get() {
            return draftScope.draft
        }
    val songConfig: MVSongConfig
        get() {
            return draftScope.draft.songConfig
        }
    val userConfig: MVUserConfig
        get() {
            return draftScope.draft.userConfig
        }
    /**
     * True only for a non-empty userConfig.recordings; independent of recodingData, which
     * hasRecording checks.
     */
    fun hasRecordings(): Boolean {
            return draftScope.draft.userConfig.recordings.isNotEmpty()
        }
    fun hasRecording(): Boolean {
            return draftScope.draft.recodingData != null
        }


}
