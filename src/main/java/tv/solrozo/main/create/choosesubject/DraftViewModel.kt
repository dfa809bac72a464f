/*
 * Keeps the draft list, empty until the presenter posts one, and an editing flag that starts
 * false, both as observable LiveData.
 */
package tv.solrozo.main.create.choosesubject

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.component.DraftItem

class DraftViewModel: BaseViewModel<NoneArguments>() {
    val drafts: MutableLiveData<List<DraftItem>> = MutableLiveData<List<DraftItem>>(listOf())
    var isEditing: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
}
