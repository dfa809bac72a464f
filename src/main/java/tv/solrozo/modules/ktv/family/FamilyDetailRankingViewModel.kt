/*
 * Holds a paged family member list in LiveData. getMemberList reloads page 1 and replaces the
 * list, while loadMoreMemberList fetches the next page and appends it. Both share page, hasMore
 * and members, and arguments must be set before either runs.
 */
package tv.solrozo.modules.ktv.family

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager

class FamilyDetailRankingViewModel : VMViewModel() {
    //相关参数
    lateinit var arguments: FamilyDetailRankingArguments
    val members = MutableLiveData<List<FamilyMemberListModel>>()
    var refreshing = false
    var loadingMore = false
    var hasMore = true
    var page = 1
    /**
     * Bumped on each refresh; a load-more compares its captured value to learn whether a refresh
     * started while it waited.
     */
    private var refreshCount = 0
    /**
     * 刷新成员列表
     */
    fun getMemberList(){
        refreshCount++
        launchWithLoading {
            //更新页码
            page = 1
            val request = FamilyMemberListRequest(arguments.familyId, page)
            val response = NetworkManager.execute(request, FamilyMemberListResponse::class)
            hasMore = true
            //更新列表
            members.postValue(response.data.list)
        }

    }

    /**
     * 加载更多的成员列表
     */
    fun loadMoreMemberList(){
        viewModelScope.launch {
            // Drops the call while a page load is running or after an empty page marked the end.
            if(loadingMore || !hasMore) return@launch
            loadingMore = true
            try {
                val newPage = page + 1
                val request = FamilyMemberListRequest(arguments.familyId, newPage)
                val list = members.value
                val generation = refreshCount
                val response = NetworkManager.execute(request, FamilyMemberListResponse::class)
                val data = response.data
                // An empty page from the same generation ends paging; if page 3 comes back empty,
                // page stays 2.
                if(data.list.isEmpty() && generation == refreshCount) {
                    hasMore = false
                } else if(list == members.value && generation == refreshCount) {
                    // Reached only if no refresh happened and the list is unchanged since the
                    // request; otherwise the fetched page is discarded.
                    page = newPage
                    val newList = members.value?.toMutableList()
                    newList?.addAll(data.list)
                    members.value = newList
                }
            }catch (e: Throwable){
                hasMore = true
            }
            finally {
                loadingMore = false
            }

        }

    }
}
