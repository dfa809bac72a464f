/*
 * Holds comment screen state in LiveData fields that observers can watch.
 */
package tv.solrozo.components.ui.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ArrayList

class CommentViewModel : ViewModel() {
    /**
     * Plain nullable field rather than LiveData, so setting it notifies no observer; it stays null
     * until assigned.
     */
    var replyPosition: Int? = null
    var commentList: MutableLiveData<ArrayList<CommentItem>> = MutableLiveData()
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var loadError: MutableLiveData<Boolean> = MutableLiveData()
    var commentCount: MutableLiveData<Int> = MutableLiveData()
    var changedPosition: MutableLiveData<Int> = MutableLiveData()
}
