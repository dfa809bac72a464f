/*
 * Loads the activity list one page at a time into FlowActivityViewModel, which holds the page
 * number, the canLoadMore and loading flags, and the LiveData the fragment observes.
 * loadActivityList restarts from page 1 and replaces the list, while loadMoreActivities fetches
 * the next page and appends it. A full reload cancels any load-more job still running, so an old
 * page is not appended to the fresh list. Failures post emptyState so the fragment stops its
 * indicators.
 */
package tv.solrozo.modules.main.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments

class FlowActivityPresenter : BasePresenter<NoneArguments, FlowActivityViewModel>() {

    /**
     * Only the load-more job is kept, because a full reload is the only caller that cancels
     * anything.
     */
    private var loadMoreJob: Job? = null


    fun loadActivityList() {
        // Cancellation takes effect at ensureActive once the pending send returns, so that page is
        // dropped.
        loadMoreJob?.cancel()
        viewModel.viewModelScope.launch {
            try {
                viewModel.page = 1
                val request = GetActivityRequest(viewModel.page)
                val response = NetworkManager.instance.send(request, GetActivityResponse::class)
                val data = response.data
                // An empty page ends paging; for example, page 3 returning no items sets
                // canLoadMore to false.
                viewModel.canLoadMore = data.list.isNotEmpty()
                viewModel.activityList.postValue(data.list)
                viewModel.tabIndex.postValue(data.join_amount)
                viewModel.keyword = data.open_ranking_button

            } catch (e: Throwable) {
                e.printStackTrace()
                // Any failure posts emptyState so the fragment stops its
                // indicators. The shown list is kept.
                viewModel.emptyState.postValue(true)
            }
        }
    }
    
    /**
     * 加载更多活动
     */
    fun loadMoreActivities() {
        // This guard stops load-more requests from overlapping and stops requests after the last
        // page.
        if (!viewModel.canLoadMore || viewModel.loading) return
        
        loadMoreJob = viewModel.viewModelScope.launch {
            try {
                viewModel.loading = true
                // The page number only advances after a success: from page 1 the request asks for
                // page 2, and page becomes 2 only once the response arrives.
                val request = GetActivityRequest(viewModel.page + 1)
                val response = NetworkManager.instance.send(request, GetActivityResponse::class)
                ensureActive()
                val data = response.data

                // 更新页码
                viewModel.page += 1

                // 更新分页标志
                viewModel.canLoadMore = data.list.isNotEmpty()

                // 将新数据添加到现有列表
                val currentList = viewModel.activityList.value ?: emptyList()
                // Before the first load the LiveData value can be null, so the new items are
                // appended to an empty list.
                val newList = currentList + data.list
                viewModel.activityList.postValue(newList)
                viewModel.tabIndex.postValue(data.join_amount)
                viewModel.keyword = data.open_ranking_button
            } catch (e: Throwable) {
                // A cancelled job rethrows here, so it neither logs an error nor posts emptyState.
                if (e is CancellationException) throw e
                e.printStackTrace()
                viewModel.emptyState.postValue(true)
            } finally {
                // The flag is also cleared on cancellation, so a later load-more is not blocked.
                viewModel.loading = false
            }
        }
    }

}
