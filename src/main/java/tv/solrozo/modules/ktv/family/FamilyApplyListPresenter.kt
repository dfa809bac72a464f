/*
 * Loads page 1 of applications into the view model's applyItems and appends later pages on demand.
 * The view model's page, hasMore and loading fields hold the shared paging state. A refresh resets
 * that state, and load-more advances it.
 */
package tv.solrozo.modules.ktv.family

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class FamilyApplyListPresenter : BasePresenter<FamilyApplyListArguments, FamilyApplyListViewModel>() {

    fun getMemberList() {
        launchWithLoading {
            memberListSuspend()
        }
    }

    fun loadMoreMemberList() {
        viewModel.viewModelScope.launch {
            // Skips while a load is running or after an empty page ended paging.
            if (viewModel.loading || !viewModel.hasMore) {
                return@launch
            }
            try {
                viewModel.loading = true
                val currentPage = viewModel.page
                val nextPage = currentPage + 1
                val requestBody = FamilyApplyListRequest(viewModel.arguments.familyId, nextPage)
                // Compared structurally after the request, so a page is dropped if a refresh
                // changed the list meanwhile.
                val definition = viewModel.applyItems.value
                val response = NetworkManager.request(requestBody, FamilyApplyListModel::class)
                val model = response.data
                if (definition != viewModel.applyItems.value) {
                    // 列表在请求期间已被刷新，丢弃本页结果
                    return@launch
                }
                if (model.list.isEmpty()) {
                    viewModel.hasMore = false
                    return@launch
                }
                // Example: with page 1 shown, the request asks for page 2 and page becomes 2 only
                // here.
                viewModel.page = nextPage
                viewModel.applyItems.value = viewModel.applyItems.value?.toMutableList()?.apply {
                    addAll(model.list)
                }
            } catch (e: Throwable) {
                // A failed request keeps paging open, so a later call retries the same page.
                viewModel.hasMore = true
            } finally {
                // Runs on the early returns too, so loading never stays stuck.
                viewModel.loading = false
            }
        }
    }

    private suspend fun memberListSuspend() {
        val requestBody = FamilyApplyListRequest(viewModel.arguments.familyId, 1)
        val response = NetworkManager.request(requestBody, FamilyApplyListModel::class)
        val model = response.data
        // After a refresh, the next load-more requests page 2.
        viewModel.page = 1
        viewModel.hasMore = true
        viewModel.applyItems.postValue(model.list)
    }

}
