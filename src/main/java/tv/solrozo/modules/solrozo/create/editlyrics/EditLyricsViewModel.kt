/*
 * Holds the lyric editing screen's state. Plain fields keep the song and lyric time bounds, a
 * change flag, the draft data and the draft and current text. LiveData holders carry the
 * recognition result, the selected index, the playback time, the loading flag and the lyric list.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData

/**
 * mvDraftScopedData is lateinit, so it must be assigned before its first read, or that read
 * throws.
 */
class EditLyricsViewModel : BaseViewModel<EditLyricsArguments>() {

    ///歌曲的总时长
    var songDuration = 0L

    ///歌词的开始时间
    var lyricsStartTime = 0L

    ///歌词的结束时间
    var lyricsEndTime = 0L

    ///是否有编辑歌词修改
    var hasChanges = false

    //草稿数据
    lateinit var mvDraftScopedData: MVDraftScopedData

    //无歌词时展示的提示
    val emptyLyricsHint = "无歌词，请编辑"

    ///识词结果的模型观察者
    var recognitionResult = MutableLiveData<RecognitionTransferDiamondResponse?>()

    ///被选择的歌词下标
    var selectedPosition = MutableLiveData<Int?>()

    ///实时播放时间的模型观察者
    var playbackTime = MutableLiveData<Long>()

    ///加载loading的模型观察者
    var loading = MutableLiveData<Boolean>()

    ///歌词列表
    val lyrics = MutableLiveData<ArrayList<LyricModel>>()

    ///草稿箱文本
    var draftText = ""

    ///当前文本
    var currentText = ""

}
