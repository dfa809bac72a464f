/*
 * Holds the KTV home screen's state for the view layer to observe. Persistent LiveData carries the
 * message and the home list, and separate event objects carry one-shot signals such as toasts and
 * scene or room selection. Plain mutable fields, which other code reads and writes directly, track
 * paging, loading and visibility.
 */
package tv.solrozo.modules.ktv.home

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.libraries.utils.LiveDataEvent
import tv.solrozo.libraries.utils.LiveEvent

class KTVViewModel : BaseViewModel<NoneArguments>() {
    val messageLiveData = MutableLiveData<String>()
    val homeListLiveData = MutableLiveData<List<KtvHomeListItem>>()
    val createRolePopupEvent = LiveDataEvent<CreateRolePopupEventData>()
    val refreshEvent = LiveEvent()
    val sceneEvent = LiveDataEvent<KtvScene>()
    val scrollToTopEvent = LiveEvent()
    val toastEvent = LiveDataEvent<String>()
    val errorEvent = LiveEvent()
    val dismissEvent = LiveEvent()
    val roomEvent = LiveDataEvent<KtvRoom>()
    var currentPage = 0
    // Page the loop banner was last on, so a rebound banner starts there again.
    var spanCount = 0
    var sceneList: KtvSceneList? = null
    var currentSceneId: String? = null
    var refreshIntervalMs = 500
    var isLoading: Boolean = false
    var isVisible: Boolean = true
    var roles: List<KtvRole> = emptyList()
}
