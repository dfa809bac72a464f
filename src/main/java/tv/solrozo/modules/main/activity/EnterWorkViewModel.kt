/*
 * Fetches a paged list of entered works from the network and exposes it as LiveData. loadFirstPage
 * resets paging and replaces the list, while loadMore appends the next page to the current list.
 * The two share page and hasMore, and any failure posts true to loadError.
 */
package tv.solrozo.modules.main.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager

class EnterWorkViewModel : VMViewModel() {



    val workList = MutableLiveData<List<EnterWorkInfo>>()
    val loadError = MutableLiveData<Boolean>()

    /**
     * Number of the last page loaded; it advances only after a next-page request succeeds, so a
     * failed loadMore retries the same page.
     */
    var page = 1
    var loadingMore = false
    var hasMore = true

    fun loadFirstPage() {


        viewModelScope.launch {
            try {
                page = 1
                hasMore = true
                val response =
                    NetworkManager.sendRequest(
                        GetEnterWorkRequest(page = page),
                        GetEnterWorkResponse::class
                    )
                this@EnterWorkViewModel.workList.postValue(response.data.list)
            } catch (e: Throwable) {
                loadError.postValue(true)
            }
        }
    }

    fun loadMore() {
        if (!loadingMore && hasMore) {
            viewModelScope.launch {
                try {
                    loadingMore = true
                    val response =
                        NetworkManager.sendRequest(
                            GetEnterWorkRequest(page = page + 1),
                            GetEnterWorkResponse::class
                        )
                    page = page + 1
                    // An empty page sets this false, so later loadMore calls do nothing until
                    // loadFirstPage resets it.
                    this@EnterWorkViewModel.hasMore = response.data.list.isNotEmpty()
                    // Falls back to an empty list when no page has been posted yet.
                    val list =
                        this@EnterWorkViewModel.workList.value
                            ?: listOf()
                    this@EnterWorkViewModel.workList.postValue(list + response.data.list)
                } catch (e: Throwable) {
                    loadError.postValue(true)
                } finally {
                    // Cleared whether the request succeeded or failed, so an error does not block
                    // later loadMore calls.
                    loadingMore = false
                }
            }
        }
    }
}
