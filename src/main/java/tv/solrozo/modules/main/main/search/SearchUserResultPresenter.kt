/*
 * Backs the user search results screen: it restores earlier results from scoped data on create,
 * replaces them on each new search, appends pages in loadMore, and follows a user. Every change to
 * the results is written to both scopedData.data and viewModel.users so the two stay in step. The
 * seq value from each response is stored in viewModel.keyword and sent back as the cursor for the
 * next page. isLoading and canLoadMore decide whether loadMore may request another page. onCreate
 * must run first, because scopedData is lateinit.
 */
package tv.solrozo.modules.main.main.search

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.user.UserInfoManager

class SearchUserResultPresenter : BasePresenter<NoneArguments, SearchUserResultViewModel>() {
    lateinit var scopedData: SearchUserResultScopedData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if no scope id is registered for the fragment, so scoped data cannot be read.
        val id = getScopedDataStoreManager().scopeIdManager
            .getScopeId(SearchUserResultFragment::class.java) ?: throw RuntimeException(
            "getScopedData:${SearchUserResultFragment::class.java}, ${SearchUserResultScopedData::class.java}"
        )
        scopedData = getScopedDataStoreManager().getScopedData(id, SearchUserResultScopedData::class.java)

        viewModel.users.value = scopedData.data
    }

    /**
     * Returns an empty list when users holds no value.
     */
    fun getSearchResults(): List<SearchUser> = viewModel.users.value ?: emptyList()

    fun search(word: String) {
        launchWithLoading {
            // An empty word clears the results and stops paging without sending a request.
            if (word.isEmpty()) {
                viewModel.users.value = emptyList()
                viewModel.canLoadMore = false
            } else {
                val response = NetworkManager
                    .request(
                        SearchRequest("user", word, null),
                        UserSearchResponse::class
                    ).data

                scopedData.data = response.list
                viewModel.users.value = scopedData.data
                viewModel.keyword = response.seq
                viewModel.canLoadMore = true
            }
        }
    }

    fun loadMore() {
        viewModel.viewModelScope.launch {
            // Stops overlapping page loads, and stops paging after an empty search or an empty
            // page.
            if (viewModel.isLoading || !viewModel.canLoadMore) return@launch
            viewModel.isLoading = true
            try {
                // Later pages send no word, only the stored cursor.
                val request = SearchRequest("user", null, viewModel.keyword)
                val response = NetworkManager
                    .request(request, UserSearchResponse::class).data
                // A newer search replaced the results while this page was loading
                if (request.seq != viewModel.keyword) return@launch
                // An empty page means there are no more results.
                if (response.list.isEmpty()) viewModel.canLoadMore = false
                else {
                    val result = viewModel.users.value ?: emptyList()
                    // Builds a new list of old plus new entries instead of changing the current
                    // one.
                    scopedData.data = result.toMutableList().also {
                        it.addAll(
                            response.list
                        )
                    }.toList()
                    viewModel.users.value = scopedData.data
                    viewModel.keyword = response.seq
                    viewModel.canLoadMore = true
                }
            } catch (e: Throwable) {
                // A failed page keeps paging allowed, so a later call can retry it.
                viewModel.canLoadMore = true
            } finally {
                // Runs on the early return too, so isLoading is always cleared.
                viewModel.isLoading = false
            }
        }
    }

    fun follow(userId: Int, callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                UserInfoManager.follow(userId)
                runWhenReady {
                    callback.invoke(null)
                }
            } catch (e: Throwable) {
                // On failure the callback is not called; the error goes to handleError.
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }
}
