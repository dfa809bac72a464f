/*
 * Loads album pages through NetworkManager and writes them into the view model. reload fetches
 * page 1 and replaces the list, while loadMore appends the next page. Both return early while
 * isLoading is set, so only one request runs at a time, and both clear the flag in finally.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.AccountManager
import tv.solrozo.network.NetworkManager

class MyAlbumPresenter : BasePresenter<NoneArguments, MyAlbumViewModel>() {

    fun reload() {
        if (viewModel.isLoading) {
            return
        }

        if (!AccountManager.loggedIn) {
            return
        }

        viewModel.isLoading = true

        val request = GetMyPhotoRequest(1)
        NetworkManager.send(request, GetMyPhotoResponse::class) {
            try {
                val items = it.get().data.list
                // postValue hands the list to observers on the main thread, whatever thread this
                // callback runs on.
                viewModel.items.postValue(items)
                viewModel.page = 2
                viewModel.hasMore = true
            } catch (t: Throwable) {
                toast(t)
            } finally {
                viewModel.isLoading = false
            }
        }
    }

    fun loadMore() {
        if (viewModel.isLoading) {
            return
        }

        if (!viewModel.hasMore) {
            return
        }

        viewModel.isLoading = true

        val request = GetMyPhotoRequest(viewModel.page)
        // This is the list size when the request is sent. If it is 20 here and a reload leaves 15
        // items before the reply, the page is dropped.
        val count = viewModel.items.value?.size ?: 0
        NetworkManager.send(request, GetMyPhotoResponse::class) {
            try {
                val newItems = it.get().data.list
                val items = viewModel.items.value ?: emptyList()
                // The list changed while this page was loading; drop the stale result
                if (count != items.size) {
                    return@send
                }
                if (newItems.isEmpty()) {
                    viewModel.hasMore = false
                    // Returning from inside try still runs finally, so isLoading is cleared on
                    // these early exits too.
                    return@send
                }
                val merged = items.toMutableList()
                merged.addAll(newItems)
                viewModel.items.postValue(merged)
                viewModel.page++
            } catch (t: Throwable) {
                viewModel.hasMore = true
                toast(t)
            } finally {
                viewModel.isLoading = false
            }
        }
    }

}
