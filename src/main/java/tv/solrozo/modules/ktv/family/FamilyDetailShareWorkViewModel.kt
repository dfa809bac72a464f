/*
 * Loads a family's activity list page by page and publishes it through LiveData. getActivityList
 * resets to page 1 and replaces the whole list. loadMoreActivityList fetches the next page and
 * appends it, gated by the loadingMore and hasMore flags. Both calls read familyId, so arguments
 * must be set before either runs. An empty page stops paging and posts endReached.
 */
package tv.solrozo.modules.ktv.family

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager

class FamilyDetailShareWorkViewModel : VMViewModel() {

    /**
     * Reading this before it is assigned throws, so the owner must set it first.
     */
    lateinit var arguments: FamilyDetailShareWorkArguments

    val activityListData = MutableLiveData<List<FamilyActivityListItem>>()

    val endReached = MutableLiveData<Boolean>()

    /**
     * The last page merged into the list; it advances only after a fetched page is appended.
     */
    var page: Int = 1

    var hasMore: Boolean = true

    var loadingMore: Boolean = false

    fun getActivityList() {
        launchWithLoading {
            page = 1

            val response = NetworkManager.request(
                request = FamilyActivityListRequest(
                    arguments.familyId,
                    page,
                ),
                responseType = FamilyActivityListResponse::class,
            ).data

            hasMore = true
            activityListData.postValue(response.list)
        }
    }

    fun loadMoreActivityList() {
        viewModelScope.launch {

            // Skips the call while another load is running, or once an empty page has ended
            // paging.
            if(loadingMore || hasMore.not()) {
                return@launch
            }

            try {
                loadingMore = true

                val localPage = page + 1

                // This snapshot lets the code tell whether a refresh replaced the list while the
                // request was waiting.
                val currentList = activityListData.value

                val response = NetworkManager.request(
                    request = FamilyActivityListRequest(
                        arguments.familyId,
                        localPage,
                    ),
                    responseType = FamilyActivityListResponse::class,
                ).data

                if(response.list.isEmpty()) {
                    hasMore = false
                    endReached.postValue(true)
                    return@launch
                }

                // Drop this page if the list was replaced while it was loading
                if(currentList == activityListData.value) {
                    page = localPage
                    // Copies the current list and appends the new page, so 20 items plus a 20-item
                    // page gives 40. setValue works here because viewModelScope runs on the main
                    // dispatcher.
                    activityListData.value = this@FamilyDetailShareWorkViewModel.activityListData.value?.toMutableList()?.run {
                        addAll(response.list)
                        this
                    }
                }
            } catch (e: Throwable) {
                // page was not advanced, so the next call retries the same page.
                hasMore = true
            } finally {
                // Runs on the empty-page return as well, so the flag never stays set.
                loadingMore = false
            }
        }
    }
}
