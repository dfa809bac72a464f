/*
 * Fetches visitor pages over the network and writes them into the view model that the fragment
 * observes. reload restarts from page 1 and replaces the list. loadMore appends the next page, and
 * uses isLoadingMore, hasMore and page to keep one request in flight and to stop at the end.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.network.NetworkManager

class MyVisitorPresenter : BasePresenter<NoneArguments, MyVisitorViewModel>() {

    /**
     * This getter has a side effect: an empty or missing list starts reload and returns an empty
     * list for now.
     */
    val initData: List<VisitorListResponseItem>
        get() {
            val data = viewModel.users.value
            if (data.isNullOrEmpty()) {
                reload()
                return listOf()
            }
            return data
        }

    fun reload() {
        val request = VisitorListRequest(1)
        NetworkManager.send(request, VisitorListResponse::class) { result ->
            try {
                viewModel.users.postValue(result.get().data.visitor)
                viewModel.page = 2
                viewModel.hasMore = true
            } catch (error: Throwable) {
                toast(error)
            }
        }
    }

    fun loadMore() {
        if (viewModel.isLoadingMore || !viewModel.hasMore) return

        viewModel.isLoadingMore = true
        val request = VisitorListRequest(viewModel.page)
        NetworkManager.send(request, VisitorListResponse::class) { result ->
            try {
                val visitor = result.get().data.visitor
                // a response for a page that is no longer current is ignored
                if (request.page != viewModel.page) return@send
                // An empty page marks the end, so later scrolls stop sending requests.
                if (visitor.isEmpty()) {
                    viewModel.hasMore = false
                } else {
                    viewModel.users.postValue((viewModel.users.value ?: listOf()).toMutableList()
                        .apply {
                            addAll(visitor)
                        }.toList())
                    viewModel.page += 1
                }
            } catch (error: Throwable) {
                // On failure page stays unchanged and paging stays enabled, so the next scroll
                // retries the same page.
                viewModel.hasMore = true
            } finally {
                // Runs on every path, including the stale-page return, so the loading flag is
                // always cleared.
                viewModel.isLoadingMore = false
            }
        }
    }
}
