/*
 * Holds the MV preview screen's state as observable values, one-shot events and plain fields. It
 * has no methods, so other code sets these values and observers react to them. The class is typed
 * on MVPreviewArguments through BaseViewModel. Two flags are volatile because they may be read on
 * another thread.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.libraries.utils.LiveDataEvent
import tv.solrozo.libraries.utils.LiveEvent
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.gallery.RewriteProgress

class MVPreviewViewModel : BaseViewModel<MVPreviewArguments>() {

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mvDraftScopedData: MVDraftScopedData

    // UI 状态
    val loading = MutableLiveData<Boolean>()
    val exportEnabled = MutableLiveData<Boolean>()
    val shape = MutableLiveData<Shape>()
    /**
     * Starts on the Material tab, the same start value as currentTab, but this class does not keep
     * the two in step.
     */
    val tabState = MutableLiveData(MVPreviewOperationTab.Material)

    val messageEvent = LiveDataEvent<String>()
    val songScoreEvent = LiveDataEvent<GetSongScoreResponse>()
    val errorMessageEvent = LiveDataEvent<String>()
    val processing = MutableLiveData<Boolean>()
    val loadingEvent = LiveDataEvent<Boolean>()
    val finishEvent = LiveDataEvent<Boolean>()
    val refreshEvent = LiveEvent()
    val progressEvent = LiveDataEvent<Int>()
    val navigateEvent = LiveEvent()
    val exitEvent = LiveEvent()
    val autoFillEvent = LiveDataEvent<AutoFillAllProgress>()
    val karaokeEvent = LiveDataEvent<KaraokeProcessData>()
    val showDialogEvent = LiveEvent()
    val dismissEvent = LiveEvent()
    val confirmEvent = LiveEvent()
    val rendererErrorEvent = LiveDataEvent<RendererErrorSceneEventData>()
    val backEvent = LiveEvent()

    /**
     * A plain list, so adding or removing items notifies no observers.
     */
    val selectedItems = ArrayList<String>()
    val lyricsLines = MutableLiveData<List<String>>()
    var currentTab: MVPreviewOperationTab = MVPreviewOperationTab.Material

    var rendererError: RendererErrorModel? = null
    var volume: Double? = null
    var selectedIndex: Int = 0
    var ready: Boolean = false

    /**
     * Volatile so that a write on one thread is seen by reads on other threads without locking.
     */
    @Volatile
    var paused: Boolean = false

    /**
     * True while the whole draft plays (the playback position picks the current segment), false
     * while one segment is previewed.
     */
    @Volatile
    var wholePreview: Boolean = true

    val subtitle = MutableLiveData<String?>()
    val rewriteProgress = MutableLiveData<List<RewriteProgress>>()
}
