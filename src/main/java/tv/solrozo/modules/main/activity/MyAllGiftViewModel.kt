/*
 * Loads a paged list from the network. loadEnterWorkList fetches page 1 and replaces the list, and
 * loadMore fetches the following page and appends it to the current value. page, hasMore and
 * loadingMore are shared by both calls, and loadMore does nothing while one of its requests is
 * running or after an empty page. Failures post true to loadFailed instead of propagating.
 */
package tv.solrozo.modules.main.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager

class MyAllGiftViewModel : VMViewModel() {

    val enterWorkList: MutableLiveData<List<EnterWorkInfo>> = MutableLiveData()
    val loadFailed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var page = 1
    var hasMore = true
    var loadingMore = false

    fun loadEnterWorkList() {
        viewModelScope.launch {
            try {
                // Resetting here makes a refresh restart paging and re-enable load-more.
                page = 1
                hasMore = true
                val response =
                    NetworkManager.instance.request(GetEnterWorkRequest(page), GetEnterWorkResponse::class)
                val works = response.data.list
                enterWorkList.postValue(works)
            } catch (e: Throwable) {
                loadFailed.postValue(true)
            }
        }
    }

    fun loadMore() {
        if (loadingMore) {
            return
        }
        if (!hasMore) {
            return
        }
        viewModelScope.launch {
            try {
                loadingMore = true
                val response =
                    NetworkManager.instance.request(GetEnterWorkRequest(page + 1), GetEnterWorkResponse::class)
                page = ++page
                // An empty page ends paging.
                hasMore = response.data.list.isNotEmpty()
                val currentList = enterWorkList.value ?: emptyList()
                enterWorkList.postValue(currentList + response.data.list)
            } catch (e: Throwable) {
                loadFailed.postValue(true)
            } finally {
                // Cleared in finally so that a failure does not block later loadMore calls.
                loadingMore = false
            }
        }
    }
}
