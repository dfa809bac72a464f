/*
 * Holds main-screen state for observers: the tab starts at the constructor's default, scroll
 * progress starts null, and the badge count starts at zero.
 */
package tv.solrozo.modules.main.main

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.custom.MainTab

open class BaseMainViewModel(defaultTab: MainTab) : BaseViewModel<NoneArguments>() {
    val tabData = MutableLiveData(defaultTab)
    val scrollProgress = MutableLiveData<Double?>(null)
    val badgeCount = MutableLiveData(0)
    var interactive = false
    var popupGarden = MutableLiveData<PopupGardenInfo>()
    var selectedTab: MainTab? = null
}
