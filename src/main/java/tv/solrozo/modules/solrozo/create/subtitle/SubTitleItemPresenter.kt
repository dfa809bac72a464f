/*
 * Fetches one page of subtitle items per call and merges it into the view model. A refresh
 * restarts at page 1 and replaces the list. A load-more appends its page, and is skipped while
 * another load-more is running or when no pages remain.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class SubTitleItemPresenter : BasePresenter<SubTitleItemArguments, SubTitleItemViewModel>() {

    /**
     * Only load-more calls check and set this flag.
     */
    private var loading = false

    fun loadItems(refreshing: Boolean = false) {
        if (refreshing) {
            viewModel.pageIndex = 1
        } else {
            if (loading || !viewModel.hasMore) {
                return
            }
            loading = true
        }

        viewModel.viewModelScope.launch {
            try {
                val request = SubtitleItemRequest(viewModel.arguments.type, viewModel.arguments.title, viewModel.arguments.shape, viewModel.pageIndex)
                val response = NetworkManager.execute(request, SubtitleItemResponse::class)
                val list = response.data.list

                // A full page of 20 means more items may follow
                viewModel.hasMore = list.size == 20
                // Example: page 1 returns 20 items, so hasMore stays true and the next request
                // asks for page 2. If page 2 returns 7 items, hasMore becomes false.
                viewModel.pageIndex += 1

                if (refreshing) {
                    viewModel.items.postValue(list)
                } else {
                    val items = viewModel.items.value.orEmpty().toMutableList().also {
                        it.addAll(list)
                    }
                    viewModel.items.postValue(items)
                }
            } catch (t: Throwable) {
                handleError(t)
                // Reposting the unchanged list triggers the fragment's observer, so its indicator
                // still closes when a load fails.
                viewModel.items.postValue(viewModel.items.value.orEmpty())
            } finally {
                loading = false
            }
        }
    }
}
