/*
 * Holds the screen's shared material data, which the presenter's onCreate assigns, and the current
 * tab.
 */
package tv.solrozo.modules.solrozo.create.choosematerial

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel

class ChooseMaterialViewModel : BaseViewModel<ChooseMaterialArguments>() {

    lateinit var chooseMaterialData: ChooseMaterialData

    val tabLiveData = MutableLiveData<ChooseMaterialTab>()
}
