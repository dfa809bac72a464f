/*
 * Loads the paged KTV gift list into viewModel.gifts. getGiftList starts again from page 1 and
 * replaces the list, while loadMoreGiftList appends the next page. Both methods share the view
 * model's page, loading and hasMore fields as paging state.
 */
package tv.solrozo.modules.main.mine

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class MyKTVGiftPresenter : BasePresenter<MyKTVGiftArguments, MyKTVGiftViewModel>() {


    /**
     * 加载礼物
     */
    fun getGiftList() {
        launchWithLoading {
            viewModel.page = 1
            NetworkManager.request(KtvGiftListRequest(viewModel.page), KtvGiftListResponse::class).data.let {
                viewModel.gifts.postValue(it.value)
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMoreGiftList() {
        viewModel.viewModelScope.launch {
            if (!viewModel.loading && viewModel.hasMore) {
                try {
                    viewModel.loading = true
                    // The next page number stays local and is written to viewModel.page only after
                    // its items are appended, so a failed or discarded request retries the same
                    // page.
                    val page = viewModel.page + 1
                    val oldWorks = viewModel.gifts.value
                    NetworkManager.request(KtvGiftListRequest(page), KtvGiftListResponse::class).data.let { response ->
                        if (response.value.isEmpty()) {
                            viewModel.hasMore = false
                        } else if (oldWorks == viewModel.gifts.value) {
                            viewModel.page = page
                            viewModel.gifts.value = viewModel.gifts.value?.toMutableList()?.apply {
                                addAll(response.value)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    viewModel.hasMore = true
                } finally {
                    viewModel.loading = false
                }
            }
        }
    }






}
