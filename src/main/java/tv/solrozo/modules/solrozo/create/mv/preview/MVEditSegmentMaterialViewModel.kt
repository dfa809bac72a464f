/*
 * Holds the screen's state: draft data set by the presenter, a selected index that starts unset, a
 * score that starts at 0.0 and an auto-fill mode that starts as Fill.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData

class MVEditSegmentMaterialViewModel : BaseViewModel<NoneArguments>() {
    lateinit var draftScopedData: MVDraftScopedData

    var selectedIndex: MutableLiveData<Int> = MutableLiveData()
    var scoreData = MutableLiveData(0.0)

    var autoFillMode = MutableLiveData(AutoFillTextMode.Fill)
}
