/*
 * Keeps the visitor list and paging state shared by presenter and fragment; page is the next page
 * to request.
 */
package tv.solrozo.main.main.mine

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class MyVisitorViewModel : BaseViewModel<NoneArguments>() {

    val users = MutableLiveData<List<VisitorListResponseItem>>()
    var page = 1
    var hasMore = true
    var isLoadingMore = false

}
