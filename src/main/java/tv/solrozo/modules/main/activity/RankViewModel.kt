/*
 * Loads a rank list page by page into rankList: getRankList restarts at page 1 and replaces the
 * list, and loadMoreRankList appends the following page. Both share page and hasMore.
 */
package tv.solrozo.modules.main.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager

class RankViewModel: VMViewModel() {
     val rankList =MutableLiveData<List<RankInfo>>()
    // 分页加载状态
    var isLoading = false
    var page = 1
    var hasMore = true // 是否还有更多数据

    fun getRankList() {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                // Resetting here lets a refresh resume paging after hasMore was cleared.
                page = 1
                hasMore = true
                val resp = NetworkManager.instance.request(GetYearRankRequest(page), GetYearRankResponse::class)
                rankList.postValue(resp.data.list)
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                loading.postValue(false)
            }
        }
    }

    // 分页请求方法
    fun loadMoreRankList() {
        // Skipped while a page request runs or once an empty page ended the list.
        if (isLoading || !hasMore) return
        viewModelScope.launch {
            try {
                isLoading = true
                val nextPage = page + 1
                val resp = NetworkManager.instance.request(GetYearRankRequest(nextPage), GetYearRankResponse::class)
                // Advanced only after success, so a failed load retries the same page: from page 1
                // it requests 2, then page becomes 2.
                page += 1
                val newList = resp.data.list
                hasMore = newList.isNotEmpty()
                // Starts from empty if nothing was loaded yet.
                val current = rankList.value ?: emptyList()
                rankList.postValue(current + newList)
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                isLoading = false
            }
        }
    }
}
