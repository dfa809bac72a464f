/*
 * Holds main-screen state: selectedTab is observable and starts at index 0, while
 * showQuickCreatePopupView is a plain flag.
 */
package tv.solrozo.main.main.main

import androidx.lifecycle.MutableLiveData

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class MainViewModel : BaseViewModel<NoneArguments>() {

    var selectedTab: MutableLiveData<Int> = MutableLiveData(0)
    var showQuickCreatePopupView: Boolean = false
}
