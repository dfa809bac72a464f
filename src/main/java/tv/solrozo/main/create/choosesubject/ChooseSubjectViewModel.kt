/*
 * Holds the draft list as LiveData, starting empty so the first observed value is an empty list.
 */
package tv.solrozo.main.create.choosesubject

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.component.DraftItem

class ChooseSubjectViewModel : BaseViewModel<NoneArguments>() {
    val drafts = MutableLiveData<List<DraftItem>>(emptyList())
}
