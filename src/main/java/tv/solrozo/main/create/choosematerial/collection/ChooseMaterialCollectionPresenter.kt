/*
 * Loads scenes from the solrozo/myscene endpoint page by page into the view model and reports each
 * outcome through a callback, with null meaning success or nothing to do. refreshScene fetches
 * page 1 and replaces the list. loadMoreScene appends later pages, and its two flags skip calls
 * while a load is running or after paging has ended. Both methods change the view model's scenes
 * and page, so a refresh during a load-more makes that load-more drop its result.
 */
package tv.solrozo.main.create.choosematerial.collection

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.scopeId
import tv.solrozo.main.create.choosematerial.ChooseMaterialData
import tv.solrozo.main.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.network.NetworkManager

class ChooseMaterialCollectionPresenter :
    BasePresenter<NoneArguments, ChooseMaterialCollectionViewModel>() {

    /**
     * Set only while a loadMoreScene coroutine runs, and cleared in finally so that a failed
     * request does not block later loads.
     */
    private var isLoadingMore = false
    /**
     * Turns false when a load-more gets an empty page. refreshScene and any failed load-more set
     * it back to true.
     */
    private var hasMoreData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the ChooseMaterialData held in the ChooseMaterialFragment scope, so this page and
        // that fragment work on the same object.
        viewModel.chooseMaterialData = scopedDataStoreManager.getScopedData(
            scopeId(ChooseMaterialFragment::class.java),
            ChooseMaterialData::class.java,
        )
    }

    fun refreshScene(callback: (Throwable?) -> Unit, force: Boolean) {
        // Without force, a list that is already filled is kept, and the callback gets null at once
        // without a request.
        if (!force && viewModel.scenes.isNotEmpty()) {
            callback.invoke(null)
            return
        }

        viewModel.viewModelScope.launch {
            try {
                val request = CollectRequest(1)
                val response = NetworkManager.sendAndAwait<CollectRequestResponse>(request).data
                viewModel.scenes.clear()
                viewModel.scenes.addAll(response.list)
                // Page 1 is now loaded, so the next loadMoreScene requests page 2.
                viewModel.page = 2
                hasMoreData = true
                callback.invoke(null)
            } catch (e: Throwable) {
                callback.invoke(e)
            }
        }
    }

    fun loadMoreScene(callback: (Throwable?) -> Unit) {
        if (isLoadingMore || !hasMoreData) {
            callback.invoke(null)
            return
        }

        viewModel.viewModelScope.launch {
            isLoadingMore = true
            try {
                val request = CollectRequest(viewModel.page)
                val response = NetworkManager.sendAndAwait<CollectRequestResponse>(request).data
                // An empty reply for the current page ends paging, so later calls return early
                // until a refresh.
                if (response.list.isEmpty() && viewModel.page == request.page) {
                    hasMoreData = false
                    callback.invoke(null)
                    return@launch
                }

                if (viewModel.page != request.page) {
                    // 请求期间页码已被刷新，丢弃本次结果
                    callback.invoke(null)
                    return@launch
                }
                viewModel.scenes.addAll(response.list)
                // The next page is derived from the requested one: after page 3 loads, page
                // becomes 4.
                viewModel.page = request.page + 1
                callback.invoke(null)
            } catch (e: Throwable) {
                // Page was not advanced, so paging stays open and the next call retries the same
                // page.
                hasMoreData = true
                callback.invoke(e)
            } finally {
                isLoadingMore = false
            }
        }
    }
}
