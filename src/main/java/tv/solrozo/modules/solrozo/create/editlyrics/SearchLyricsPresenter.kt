/*
 * Runs a paged keyword search for songs, keeping its state in the shared view model. search
 * fetches page 1, replaces the song list and sets page to 2. loadMore then appends the next page
 * to the songs LiveData. The loading, hasMore and page fields decide whether loadMore may run and
 * which page it asks for.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchRequest
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchResponse
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType

class SearchLyricsPresenter : BasePresenter<SearchLyricsArguments, SearchLyricsViewModel>() {

    fun loadMore() {
        viewModel.viewModelScope.launch {
            val keyword = viewModel.keyword
            // Skips the call while a fetch is running, after an empty page, or when there is no
            // keyword. The loading flag is the only check that stops two loadMore calls from
            // overlapping.
            if (viewModel.loading || !viewModel.hasMore || keyword.isEmpty()) return@launch
            viewModel.loading = true
            try {
                val request = OnlineSongSearchRequest(keyword, null, viewModel.page, MVOnlineSongType.Song.index)
                val response = NetworkManager.sendRequest(request, OnlineSongSearchResponse::class).data
                // Results for a page that is no longer current are dropped
                if (request.start == viewModel.page) {
                    if (response.list.isNotEmpty()) {
                        val songs = viewModel.songs.value ?: emptyList()
                        val mutableList = songs.toMutableList()
                        mutableList.addAll(response.list)
                        viewModel.songs.value = mutableList.toList()
                        // Page only moves forward after a non-empty page: appending page 2 moves
                        // page to 3. An empty page sets hasMore to false, which stops paging until
                        // the next search sets it back to true.
                        viewModel.page++
                        viewModel.hasMore = true
                    } else {
                        viewModel.hasMore = false
                    }
                }
            } catch (e: Throwable) {
                // A failed request leaves page unchanged and hasMore true, so the next loadMore
                // retries the same page.
                viewModel.hasMore = true
            } finally {
                // Cleared on every path once set, so the guard above lets the next call through.
                viewModel.loading = false
            }
        }
    }

    fun search() {
        launchWithLoading {
            val keyword = viewModel.keyword
            if (keyword.isEmpty()) {
                viewModel.songs.value = emptyList()
                return@launchWithLoading
            }
            val request = OnlineSongSearchRequest(keyword, null, 1, MVOnlineSongType.Song.index)
            val response = NetworkManager.sendRequest(request, OnlineSongSearchResponse::class).data

            if (response.list.isEmpty()) {
                showToast("未搜索到歌曲")
            }
            // An empty result still replaces the list, which clears the previous search's songs.
            viewModel.songs.value = response.list
            // Page 1 was just fetched, so the next loadMore requests page 2.
            viewModel.page = 2
            viewModel.hasMore = true
        }
    }
}
