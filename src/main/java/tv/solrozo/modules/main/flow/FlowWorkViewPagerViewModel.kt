/*
 * Holds mutable pager state: paging and auto-refresh flags, an observable flow-work list, the
 * current tab and the last query.
 */
package tv.solrozo.modules.main.flow

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabManager

class FlowWorkViewPagerViewModel : BaseViewModel<FlowWorkViewPagerArguments>() {
    var hasMore = false
    var autoRefresh = true
    /**
     * Starts as an empty list rather than null.
     */
    val flowWorks = MutableLiveData<List<FlowWork>>(emptyList())
    var currentTab: MainTab = MainTabManager.fragmentType.defaultTab
    var lastQuery: String? = null
}
