/*
 * Keeps a paged list of fan users in the view model and fetches its pages through NetworkManager.
 * getFans returns the cached list, or starts a first-page load and returns an empty list when
 * nothing is cached yet. loadFirstPage resets the list and sets page to 2, and loadNextPage then
 * appends one page at a time while the view model's loading and hasMore flags allow it. follow
 * runs in the view model's coroutine scope with a loading indicator around it.
 */
package tv.solrozo.modules.main.mine

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.modules.main.components.ui.UserData

class MyFansPresenter : BasePresenter<NoneArguments, MyFansViewModel>() {

    /**
     * Only an empty result triggers loadFirstPage, so callers get the fetched fans later through
     * the fans LiveData.
     */
    fun getFans(): List<UserData> {
        val fans = viewModel.fans.value
        if (fans.isNullOrEmpty()) {
            loadFirstPage()
            return emptyList()
        } else {
            return fans
        }
    }

    /**
     * callback runs only on success, through runWhenReady; a failure goes to showError and leaves
     * callback uncalled.
     */
    fun follow(userId: Int, callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                UserInfoManager.follow(userId)
                runWhenReady {
                    callback(null)
                }
            } catch (t: Throwable) {
                showError(t)
            } finally {
                // In finally, so the loading indicator is hidden whether follow succeeded or
                // threw.
                hideLoading()
            }
        }
    }

    fun loadNextPage() {
        // Stops a second request while one is in flight and stops paging after an empty page.
        if (viewModel.loading || !viewModel.hasMore) {
            return
        }
        viewModel.loading = true

        val network = NetworkManager
        // The page number is fixed into the request here, so the stale check below can compare it
        // with the view model's page.
        val request = FanListRequest(viewModel.page)
        network.enqueue(request, FanListResponse::class) { result ->
            try {
                val list = result.getOrThrow().data.list
                // A response for a page that is no longer the current one is dropped
                if (request.page != viewModel.page) {
                    return@enqueue
                }
                // An empty page ends paging until loadFirstPage sets hasMore back to true.
                if (list.isEmpty()) {
                    viewModel.hasMore = false
                    return@enqueue
                }
                val users = (viewModel.fans.value ?: emptyList()).toMutableList()
                users.addAll(list.map { it.toUserData() })
                viewModel.fans.postValue(users.toList())
                // For example, with page 3 and 20 returned items, the items are appended and page
                // becomes 4.
                viewModel.page = viewModel.page + 1
            } catch (t: Throwable) {
                // A failed request keeps paging open so a later call can retry the same page.
                viewModel.hasMore = true
            } finally {
                viewModel.loading = false
            }
        }
    }

    /**
     * This call does not check or set the loading flag; it replaces the whole list instead of
     * appending.
     */
    fun loadFirstPage() {
        val network = NetworkManager
        val request = FanListRequest(1)
        network.enqueue(request, FanListResponse::class) { result ->
            try {
                val list = result.getOrThrow().data.list
                viewModel.fans.postValue(list.map { it.toUserData() })
                viewModel.page = 2
                viewModel.hasMore = true
            } catch (t: Throwable) {
                showError(t)
            }
        }
    }
}
