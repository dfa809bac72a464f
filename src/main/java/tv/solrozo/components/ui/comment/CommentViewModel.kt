package tv.solrozo.components.ui.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ArrayList

class CommentViewModel : ViewModel() {
    var selectedIndex: Int? = null
    /**
     * Each LiveData starts with no value, so observers fire only after the first set or post.
     */
    var comments: MutableLiveData<ArrayList<CommentItem?>?> = MutableLiveData()
    var loadingState: MutableLiveData<Boolean?> = MutableLiveData()
    var emptyState: MutableLiveData<Boolean?> = MutableLiveData()
    var commentCount: MutableLiveData<Int?> = MutableLiveData()
    var pageCount: MutableLiveData<Int?> = MutableLiveData()
}
