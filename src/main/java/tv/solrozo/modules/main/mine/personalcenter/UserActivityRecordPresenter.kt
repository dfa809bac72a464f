/*
 * Loads a user's activity coin records page by page into the view model's LiveData. getRecordList
 * fetches page 1, replaces the list and sets the next page to 2. getMoreRecordList then appends
 * later pages. The view model holds the paging state that both methods share: pageIndex, hasMore
 * and loading.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class UserActivityRecordPresenter : BasePresenter<UserActivityRecordArguments, UserActivityRecordViewModel>() {


    fun getMoreRecordList() {
        viewModel.viewModelScope.launch {
            // This check stops an overlapping request while one is in flight, and stops paging
            // after an empty page.
            if (!viewModel.loading && viewModel.hasMore) {
                viewModel.loading = true
                try {
                    val request = ActivityCoinRecordRequest(viewModel.arguments.userId,viewModel.pageIndex)
                    val response = NetworkManager.instance.sendRequest(request,ActivityCoinRecordResponse::class).data
                    // Ignore a response for a page that is no longer the current one
                    if (request.pageSize == viewModel.pageIndex) {
                        if (response.value.isNotEmpty()) {
                            // The list is copied so that observers get a new instance; for
                            // example, 20 held items plus a page of 10 gives 30.
                            val list = (viewModel.recordsLiveData.value.orEmpty()).toMutableList()
                            list.addAll(response.value)
                            viewModel.recordsLiveData.value = list.toList()
                            viewModel.pageIndex += 1
                            viewModel.hasMore = true
                        } else {
                            viewModel.hasMore = false
                            // Setting the same list again still notifies observers that paging has
                            // ended.
                            viewModel.recordsLiveData.value = viewModel.recordsLiveData.value.orEmpty()
                        }
                    }
                } catch (e: Throwable) {
                    // A failure leaves pageIndex unchanged and keeps hasMore set, so the next call
                    // retries the same page.
                    viewModel.hasMore = true
                } finally {
                    // This runs in finally so that an exception cannot leave paging blocked.
                    viewModel.loading = false
                }
            }
        }
    }

    fun getRecordList() {
        launchWithLoading {
            val request = ActivityCoinRecordRequest(viewModel.arguments.userId,1)
            val response = NetworkManager.instance.sendRequest(request,ActivityCoinRecordResponse::class).data
            viewModel.hasMore = response.value.isNotEmpty()
            viewModel.pageIndex = 2
            viewModel.recordsLiveData.postValue(response.value)
        }
    }

}
