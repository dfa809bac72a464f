/*
 * Holds paged member-list state: observable members and total count, plus plain loading, page,
 * has-more and keyword fields the screen updates.
 */
package tv.solrozo.modules.ktv.family

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel

class FamilyUserListViewModel : BaseViewModel<FamilyUserListArguments>() {
    var loading: Boolean = false
    val memberList: MutableLiveData<List<FamilyManageMemberListModel>> = MutableLiveData()
    val totalCount: MutableLiveData<Int> = MutableLiveData()
    var page: Int = 1
    var hasMore: Boolean = true
    var keyword: String = ""
}
