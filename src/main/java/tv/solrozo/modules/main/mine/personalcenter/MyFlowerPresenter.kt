/*
 * Fetches flower account records page by page into the view model, which is the state it shares
 * with the fragment. The first load resets to page 1 and replaces the list. Each later load
 * requests pageIndex + 1 and appends the result. The loading flag stops requests from overlapping,
 * and hasMore stops paging after an empty page.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class MyFlowerPresenter : BasePresenter<MyFlowerArguments, MyFlowerViewModel>() {

    fun loadFlowerList() {
        launchWithLoading {
            // Reset before the request, so later loads count on from page 1.
            viewModel.pageIndex = 1
            val request = GetFlowerAccountRequest(viewModel.pageIndex)
            val response =
                NetworkManager
                    .sendRequest(request, GetFlowerAccountResponse::class).data
            // An empty first page disables paging at once.
            viewModel.hasMore = response.value.isNotEmpty()
            viewModel.recordsLiveData.postValue(response.value)
        }
    }

    fun loadMoreFlowerList() {

        viewModel.viewModelScope.launch {
            if (viewModel.loading || !viewModel.hasMore) {
                return@launch
            }
            // Set before the request suspends, so scroll events that arrive while a page is in
            // flight return at the guard above.
            viewModel.loading = true
            try {
                val nextPage = viewModel.pageIndex + 1
                val request = GetFlowerAccountRequest(nextPage)
                // Snapshot used to detect a list replaced while this request was running.
                val originRecords = viewModel.recordsLiveData.value
                val response =
                    NetworkManager
                        .sendRequest(request, GetFlowerAccountResponse::class).data
                if (response.value.isEmpty()) {
                    viewModel.hasMore = false
                } else {
                    // If a refresh swapped the list in the meantime, this page is dropped and
                    // pageIndex stays unchanged.
                    if (originRecords != viewModel.recordsLiveData.value) {
                        return@launch
                    }
                    // Advances only after a non-empty page is accepted: pageIndex 2 requests page
                    // 3 and then becomes 3.
                    viewModel.pageIndex = nextPage
                    // Appends to a copy and publishes the copy; a null value stays null.
                    viewModel.recordsLiveData.value = viewModel.recordsLiveData.value?.toMutableList()?.apply {
                        addAll(response.value)
                    }
                }
            } catch (e: Throwable) {
                // A failed request is swallowed and leaves further pages loadable
                viewModel.hasMore = true
            } finally {
                // Runs on every path, including the early return above, so paging is never left
                // locked.
                viewModel.loading = false
            }
        }

    }

}
