/*
 * Loads visitors page by page into the view model, which holds the shared state: the visitors
 * list, the next page number, a loading flag and a hasMore flag. loadFirstPage replaces the list
 * with page 1 and sets the next page to 2. loadMore appends the next page and moves the counter
 * forward. getVisitors returns the held list or starts a first-page load. Results go out through
 * postValue, so observers receive them asynchronously.
 */
package tv.solrozo.modules.main.mine

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments

class MyVisitorPresenter : BasePresenter<NoneArguments, MyVisitorViewModel>() {
    fun loadFirstPage() {
        val request = VisitorListRequest(1)
        NetworkManager.send(request, VisitorListResponse::class) {
            try {
                val response: VisitorListResponse = it.getOrThrow().data
                val visitor = response.visitor
                this.viewModel.visitors.postValue(visitor)
                this.viewModel.page = 2
                this.viewModel.hasMore = true
            } catch (err: Throwable) {
                this.handleError(err)
            }
        }
    }

    fun loadMore() {
        // The scroll listener calls this repeatedly, so the method returns early while a request
        // is in flight or after the end has been reached.
        if (this.viewModel.loading || !this.viewModel.hasMore) {
            return
        }
        this.viewModel.loading = true
        val request = VisitorListRequest(this.viewModel.page)
        NetworkManager.send(request, VisitorListResponse::class) { res ->
            try {
                val response: VisitorListResponse = res.getOrThrow().data
                val visitor = response.visitor
                // A stale reply is dropped: if page 3 was requested and loadFirstPage then reset
                // the counter to 2, the page-3 result is ignored.
                if (request.page != this.viewModel.page) {
                    return@send
                }
                // An empty page marks the end, so hasMore is set to false and no further pages are
                // requested.
                if (visitor.isEmpty()) {
                    this.viewModel.hasMore = false
                    return@send
                }
                // The current list is copied and extended, so observers receive a new list
                // instance.
                val users = this.viewModel.visitors.value?.toMutableList() ?: mutableListOf()
                users.addAll(visitor)
                this.viewModel.visitors.postValue(users.toList())
                this.viewModel.page++
            } catch (err: Throwable) {
                // The page counter is left unchanged, so a later scroll retries the same page.
                this.viewModel.hasMore = true
            } finally {
                // This also runs after the early return@send exits above, so the loading flag is
                // always cleared.
                this.viewModel.loading = false
            }
        }
    }

    /**
     * Both a null list and an empty list start a first-page load and return an empty list for now.
     */
    fun getVisitors(): List<VisitorListResponseItem> {
        return this.viewModel.visitors.value?.let {
            if (it.isEmpty()) {
                this.loadFirstPage()
                listOf()
            } else {
                it
            }
        } ?: run {
            this.loadFirstPage()
            listOf()
        }
    }
}
