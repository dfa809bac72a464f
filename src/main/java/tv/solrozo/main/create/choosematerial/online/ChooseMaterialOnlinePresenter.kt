/*
 * Loads pages of online scene items into the shared view model, either as recommendations built
 * from the chosen material's title, song tag and shape, or as keyword search results filtered by
 * shape. Recommendations are used when the keyword is empty, and search is used otherwise.
 * refreshScene and searchSecen replace the list and reset paging to page 1. loadMoreScene appends
 * the next page and routes by the stored keyword. onCreate must run first, because every request
 * reads viewModel.chooseMaterialData. Two private flags block overlapping load-more calls and stop
 * paging after an empty page. Each result is reported through a callback that gets null on success
 * or when nothing was done.
 */
package tv.solrozo.main.create.choosematerial.online

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.scopeId
import tv.solrozo.main.create.choosematerial.ChooseMaterialData
import tv.solrozo.main.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.network.NetworkManager

class ChooseMaterialOnlinePresenter : BasePresenter<NoneArguments, ChooseMaterialOnlineViewModel>() {

    /**
     * Set before a load-more coroutine starts and cleared in its finally block, so a second
     * loadMoreScene call during a request returns without sending anything.
     */
    private var isLoadingMore = false
    /**
     * Becomes false only when a load-more page comes back empty. It is reset to true by every
     * successful refresh or search, and after any load-more failure.
     */
    private var hasMoreData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the selection arguments from the data stored under ChooseMaterialFragment's scope,
        // so this screen and that fragment share one ChooseMaterialData instance.
        viewModel.chooseMaterialData = scopedDataStoreManager.getScopedData(scopeId(ChooseMaterialFragment::class.java), ChooseMaterialData::class.java)
    }

    fun refreshScene(callback: (throwable: Throwable?) -> Unit, force: Boolean) {
        // If force is false and scenes already hold items, no request is made and the callback
        // gets null at once.
        if (force || viewModel.scenes.isEmpty()) {
            viewModel.viewModelScope.launch {
                try {
                    val sceneRecommendRequest = SceneSearchRecommendRequest(
                        SceneSearchRecommendRequestBody(
                            1,
                            title = viewModel.chooseMaterialData.arguments.title,
                            songTag = viewModel.chooseMaterialData.arguments.songTag,
                            shape = viewModel.chooseMaterialData.arguments.shape.index
                        )
                    )
                    val response = NetworkManager.sendAndAwait(sceneRecommendRequest, SceneSearchRecommendResponse::class)
                    val sceneRecommendResponse = response.data
                    // The list is cleared only after a successful response, so a failed refresh
                    // leaves the previous items and paging state in place.
                    viewModel.scenes.clear()
                    viewModel.scenes.addAll(sceneRecommendResponse.list)
                    viewModel.start = 1
                    hasMoreData = true
                    callback(null)
                } catch (e: Throwable) {
                    callback(e)
                }
            }
        } else {
            callback(null)
        }
    }

    fun searchSecen(keyword: String, callback: (throwable: Throwable?) -> Unit) {
        // The keyword is stored before branching because loadMoreScene later uses it to choose
        // between recommendation and search paging.
        viewModel.keyword = keyword
        // An empty keyword means going back to recommendations, so a forced refresh runs in place
        // of a search.
        if (TextUtils.isEmpty(keyword)) {
            refreshScene(callback, true)
        } else {
            viewModel.viewModelScope.launch {
                try {
                    val sceneSearchRequest = SceneSearchRequest(
                        SceneSearchRequestQueries(
                            viewModel.keyword,
                            1,
                            shape = viewModel.chooseMaterialData.arguments.shape.index
                        )
                    )
                    val response = NetworkManager.sendAndAwait(sceneSearchRequest, SceneSearchRecommendResponse::class)
                    val sceneSearchResponse = response.data
                    viewModel.scenes.clear()
                    viewModel.scenes.addAll(sceneSearchResponse.list)
                    viewModel.start = 1
                    hasMoreData = true
                    callback(null)
                } catch (e: Throwable) {
                    callback(e)
                }
            }
        }
    }

    private fun loadMoreRecommendScene(callback: (throwable: Throwable?) -> Unit) {
        isLoadingMore = true
        viewModel.viewModelScope.launch {
            try {
                val sceneRecommendRequest = SceneSearchRecommendRequest(
                    SceneSearchRecommendRequestBody(
                        viewModel.start + 1,
                        title = viewModel.chooseMaterialData.arguments.title,
                        songTag = viewModel.chooseMaterialData.arguments.songTag,
                        shape = viewModel.chooseMaterialData.arguments.shape.index
                    )
                )
                // The list size is recorded before the await. If a refresh or search replaces the
                // list meanwhile, the size check below drops this page instead of appending it to
                // the new list.
                val oldSize = viewModel.scenes.size

                val response = NetworkManager.sendAndAwait(sceneRecommendRequest, SceneSearchRecommendResponse::class)
                val sceneRecommendResponse = response.data
                // An empty page means the end of the data, so hasMoreData is set to false. For
                // example, with start at 3, page 4 comes back empty, start stays 3, and later
                // loadMoreScene calls return null until a refresh or search.
                if (sceneRecommendResponse.list.isEmpty() && oldSize == viewModel.scenes.size) {
                    hasMoreData = false
                } else {
                    if (oldSize == viewModel.scenes.size) {
                        viewModel.scenes.addAll(sceneRecommendResponse.list)
                        // start moves only when the page is really appended. For example, start 1
                        // requests page 2 and becomes 2.
                        viewModel.start = sceneRecommendRequest.requestBody.start
                    }
                }
                callback(null)
            } catch (e: Throwable) {
                hasMoreData = true // 一些错误导致当次获取数据失败，不认为后面无数据，以允许后面继续尝试
                callback(e)
            } finally {
                isLoadingMore = false
            }
        }
    }

    private fun loadMoreSearchScene(callback: (throwable: Throwable?) -> Unit) {
        isLoadingMore = true
        viewModel.viewModelScope.launch {
            try {
                val sceneSearchRequest = SceneSearchRequest(
                    SceneSearchRequestQueries(
                        viewModel.keyword,
                        viewModel.start + 1,
                        shape = viewModel.chooseMaterialData.arguments.shape.index
                    )
                )
                val oldSize = viewModel.scenes.size

                val response = NetworkManager.sendAndAwait(sceneSearchRequest, SceneSearchResponse::class)
                val sceneSearchResponse = response.data
                if (sceneSearchResponse.list.isEmpty() && oldSize == viewModel.scenes.size) {
                    hasMoreData = false
                } else {
                    if (oldSize == viewModel.scenes.size) {
                        viewModel.scenes.addAll(sceneSearchResponse.list)
                        // start follows the same rule as in recommendation paging and moves only
                        // when this page is appended.
                        viewModel.start = sceneSearchRequest.requestQueries.start
                    }
                }
                callback(null)
            } catch (e: Throwable) {
                hasMoreData = true // 一些错误导致当次获取数据失败，不认为后面无数据，以允许后面继续尝试
                callback(e)
            } finally {
                isLoadingMore = false
            }
        }
    }


    fun loadMoreScene(callback: (throwable: Throwable?) -> Unit) {
        // A skipped call still reports null, so the caller cannot tell it apart from a successful
        // load that added nothing.
        if (isLoadingMore || !hasMoreData) {
            callback(null)
        } else {
            if (viewModel.keyword.isEmpty()) {
                loadMoreRecommendScene(callback)
            } else {
                loadMoreSearchScene(callback)
            }
        }
    }
}
