/*
 * Holds the shared material data, which the presenter's onCreate sets, and the currently shown tab
 * as LiveData.
 */
package tv.solrozo.main.create.choosematerial

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel

class ChooseMaterialViewModel : BaseViewModel<ChooseMaterialArguments>() {

    /**
     * Reading this before the presenter's onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chooseMaterialData: ChooseMaterialData

    val tab: MutableLiveData<ChooseMaterialTab> = MutableLiveData()
}
