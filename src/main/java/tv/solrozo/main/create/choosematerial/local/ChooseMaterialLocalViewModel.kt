/*
 * Exposes a ChooseMaterialLocalTab through mutable LiveData, so observers see each new value that
 * is set.
 */
package tv.solrozo.main.create.choosematerial.local

import androidx.lifecycle.MutableLiveData

import tv.solrozo.base.BaseViewModel

public class ChooseMaterialLocalViewModel : BaseViewModel<ChooseMaterialLocalArguments>() {
    val tab: MutableLiveData<ChooseMaterialLocalTab> = MutableLiveData()
}
