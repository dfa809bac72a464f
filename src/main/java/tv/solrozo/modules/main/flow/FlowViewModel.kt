/*
 * A view model that takes no arguments and holds the selected tab index as observable live data.
 */
package tv.solrozo.modules.main.flow

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

class FlowViewModel : BaseViewModel<NoneArguments>() {
    var tabIndex: MutableLiveData<Int> = MutableLiveData()
}
