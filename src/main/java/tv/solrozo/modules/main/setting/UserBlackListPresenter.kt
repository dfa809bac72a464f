/*
 * Loads the user's block list page by page into the view model and toggles block state for one
 * user. loadNextPage checks isRefreshing and hasMore, then its callback appends the results and
 * advances page. refresh replaces the list with page 1 and resets paging to start at page 2.
 */
package tv.solrozo.modules.main.setting

import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.utils.Result
import tv.solrozo.components.account.BlackListManager
import tv.solrozo.components.account.BlackUserBean
import tv.solrozo.components.account.GetBlackListRequest
import tv.solrozo.components.account.GetBlackListRequestBody
import tv.solrozo.components.account.GetBlackUserResponse

class UserBlackListPresenter : BasePresenter<NoneArguments, UserBlackListViewModel>() {

    private fun onBlackListPageLoaded(request: GetBlackListRequest, result: Result<BaseResponse<GetBlackUserResponse>, NetworkException>) {
        try {
            // getOrThrow sends a failed result to the catch below, so page stays unchanged.
            val response = result.getOrThrow().data
            val requestBody = request.body as? GetBlackListRequestBody
            // Responses for a page other than the one currently expected are ignored
            if (requestBody != null && requestBody.page == viewModel.page) {
                val blackUsers = response.list
                // An empty page ends paging: hasMore blocks further loadNextPage calls, and
                // loading gets true, as refresh posts for a short first page.
                if (blackUsers.isEmpty()) {
                    viewModel.hasMore = false
                    viewModel.loading.postValue(true)
                } else {
                    // Appends to the current list instance in place, then reposts it; page
                    // advances only when rows arrived.
                    val currentBlackList = viewModel.blackList.value ?: ArrayList()
                    currentBlackList.addAll(blackUsers)
                    viewModel.blackList.postValue(currentBlackList)
                    viewModel.page++
                }
            }
        } catch (e: Throwable) {
            // Keeps paging open so the next loadNextPage retries the same page.
            viewModel.hasMore = true
        } finally {
            // Releases the guard in loadNextPage whether the page succeeded or failed.
            viewModel.isRefreshing = false
        }
    }

    fun addOrDelete(bean: BlackUserBean, callback: (Throwable?) -> Unit) {
        launchWithLoading {
            if (bean.isInBlack) {
                BlackListManager.removeBlackList(bean.user_id)
                showToast("解除拉黑成功")
            } else {
                BlackListManager.addBlackList(bean.user_id)
                showToast("已拉黑")
            }
            // Flipped only after the manager call returns without throwing.
            bean.isInBlack = !bean.isInBlack
            callback(null)
        }
    }

    fun loadNextPage() {
        if (viewModel.isRefreshing || !viewModel.hasMore) {
            return
        }
        viewModel.isRefreshing = true
        val request = GetBlackListRequest(viewModel.page)
        NetworkManager.request(request, GetBlackUserResponse::class) { result ->
            onBlackListPageLoaded(request, result)
        }
    }

    fun refresh() {
        launchWithLoading {
            val request = GetBlackListRequest(1)
            val response = NetworkManager.requestSuspend(request, GetBlackUserResponse::class).data
            val blackUsers = response.list
            val currentBlackList = ArrayList<BlackUserBean>()
            currentBlackList.addAll(blackUsers)
            viewModel.blackList.postValue(currentBlackList)
            // Page 1 was just fetched, so the next loadNextPage asks for page 2; for example, 18
            // rows posts loading false.
            viewModel.page = 2
            viewModel.hasMore = true
            // A first page shorter than a full page means there is nothing more to load
            viewModel.loading.postValue(currentBlackList.size < 18)
        }
    }
}
