/*
 * Fetches online song lists for one tab of the song picker and starts the recording or MV flows
 * for a chosen song. Songs come either from a recommendation list or a keyword search. The first
 * page of either is loaded through launchWithLoading, and later pages are loaded by the loadMore
 * functions. All paging state lives on the view model (songList, page, canLoadMore, loading,
 * searchKeyword), so a fresh load resets what later load-more calls continue from. startKaraoke
 * leaves a pending audio and file on the view model, and tryStartMvWithKaraokeRecord consumes them
 * later.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistory
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongRecommendListRequest
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongRecommendListResponse
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchRequest
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchResponse
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongUtils
import tv.solrozo.modules.solrozo.create.components.CreateManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType

class ChooseSongOnlineChildPresenter : BasePresenter<ChooseSongOnlineChildArguments, ChooseSongOnlineChildViewModel>() {

    // 搜索框跳转时的词
    var searchTitle: String? = null
    /**
     * Copied from the arguments in onCreate and cleared by getAudioListIfReady once it uses them,
     * so the pre-filled search runs at most once.
     */
    var searchArtist: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchTitle = viewModel.arguments.searchTitle
        searchArtist = viewModel.arguments.searchArtist
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns an empty list while nothing is loaded yet and starts the recommendation load in that
     * case. Each call that sees an empty list starts another load.
     */
    fun getAudioList(): List<MVAudio> {
        val list = viewModel.songList.value ?: listOf()
        if (list.isEmpty()) {
            loadRecommendSongs()
        }
        return list
    }

    /**
     * Returns null until the first load has set songList. While null, it starts the pre-filled
     * search, but only if searchTitle was given; searchArtist alone never triggers it.
     */
    fun getAudioListIfReady(): List<MVAudio>? {
        val list = viewModel.songList.value
        if (list == null) {
            val tempTitle = searchTitle
            val tempArtist = searchArtist
            if (tempTitle != null) {
                searchTitle = null
                searchArtist = null
                searchSongs(tempTitle, tempArtist)
            }
        }
        return list
    }

    /**
     * True only when the tab was opened as a search and its type is Song.
     */
    fun isSongSearch(): Boolean {
        return viewModel.arguments.isSearch && viewModel.arguments.songType == MVOnlineSongType.Song
    }

    /**
     * Appends the next search page. The loading flag stops overlapping requests. An empty keyword
     * means no search is active, so there is nothing to page.
     */
    fun loadMoreSearchResults() {
        viewModel.viewModelScope.launch {
            val keyword = viewModel.searchKeyword
            if (viewModel.loading || !viewModel.canLoadMore || keyword.isEmpty()) {
                return@launch
            }
            viewModel.loading = true
            try {
                val request = OnlineSongSearchRequest(
                    keyword,
                    viewModel.searchTitle,
                    viewModel.page,
                    viewModel.arguments.songType.index
                )
                val response = NetworkManager.sendRequest(request, OnlineSongSearchResponse::class).data
                // Drop the response if the page changed while it was loading
                if (request.start == viewModel.page) {
                    // An empty page ends paging by clearing canLoadMore. A non-empty page is
                    // appended and page advances, e.g. from 2 to 3.
                    if (response.list.isNotEmpty()) {
                        viewModel.songList.value = (viewModel.songList.value ?: listOf()).toMutableList().apply {
                            addAll(response.list.map { it.toMVAudio() })
                        }.toList()
                        viewModel.page ++
                        viewModel.canLoadMore = true
                    } else {
                        viewModel.canLoadMore = false
                    }
                }
            } catch (error: Throwable) {
                // Any failure keeps canLoadMore true, so a later scroll retries the same page.
                viewModel.canLoadMore = true
            } finally {
                // Cleared in finally so an exception can never leave paging locked.
                viewModel.loading = false
            }
        }
    }

    /**
     * Same paging rules as loadMoreSearchResults, but for the recommendation list, with no keyword
     * requirement.
     */
    fun loadMoreRecommendations() {
        viewModel.viewModelScope.launch {
            if (viewModel.loading || !viewModel.canLoadMore) {
                return@launch
            }
            viewModel.loading = true
            try {
                val request = OnlineSongRecommendListRequest(viewModel.page, viewModel.arguments.songType.index)
                val response = NetworkManager.sendRequest(request, OnlineSongRecommendListResponse::class).data
                // Drop the response if the page changed while it was loading
                if (request.page == viewModel.page) {
                    if (response.list.isNotEmpty()) {
                        viewModel.songList.value = (viewModel.songList.value ?: listOf()).toMutableList().apply {
                            addAll(response.list.map { it.toMVAudio() })
                        }.toList()
                        viewModel.page ++
                        viewModel.canLoadMore = true
                    } else {
                        viewModel.canLoadMore = false
                    }
                }
            } catch (error: Throwable) {
                viewModel.canLoadMore = true
            } finally {
                viewModel.loading = false
            }
        }
    }

    /**
     * Replaces the list with page 1 of recommendations, so the next loadMoreRecommendations asks
     * for page 2.
     */
    fun loadRecommendSongs() {
        launchWithLoading {
            val request = OnlineSongRecommendListRequest(1, viewModel.arguments.songType.index)
            val response = NetworkManager.sendRequest(request, OnlineSongRecommendListResponse::class).data
            viewModel.songList.value = response.list.map { it.toMVAudio() }
            viewModel.page = 2
            viewModel.canLoadMore = true
        }
    }

    /**
     * Starts a new search from page 1 and replaces the list. An empty word clears the list without
     * a request, and the empty keyword it stores then blocks loadMoreSearchResults.
     */
    fun searchSongs(word: String, artist: String?) {
        launchWithLoading {
            viewModel.searchKeyword = word
            // The artist is stored in viewModel.searchTitle, which loadMoreSearchResults passes
            // along with the keyword.
            viewModel.searchTitle = artist
            if (word.isEmpty()) {
                viewModel.songList.value = listOf()
                return@launchWithLoading
            }
            val request = OnlineSongSearchRequest(word, artist, 1, viewModel.arguments.songType.index)
            val response = NetworkManager.sendRequest(request, OnlineSongSearchResponse::class).data
            viewModel.songList.value = response.list.map { it.toMVAudio() }
            viewModel.page = 2
            viewModel.canLoadMore = true
        }
    }

    /**
     * Does nothing for songs without onlineData.songId, or when there is no fragment.
     */
    fun startKaraoke(audio: MVAudio) {
        val songId = audio.onlineData?.songId ?: return
        CreateManager.requestRecordAudio(fragment ?: return) {
            launchWithLoading {
                // Kept on the view model for tryStartMvWithKaraokeRecord. History and stats are
                // recorded only if CreateManager.startKaraoke returns without throwing.
                viewModel.currentAudio = audio
                viewModel.cachedFile = CreateManager.startKaraoke(songId)
                MVChooseSongHistory.data.addHistory(audio)
                StatUtils.trackEvent(
                    "song_click", mapOf(
                        "from_type" to "kg"
                    )
                )
            }
        }
    }

    /**
     * Lyrics are downloaded before the MV is started, and the song is added to history afterwards.
     */
    fun startMv(audio: MVAudio) {
        launchWithLoading {
            OnlineSongUtils.downloadLyrics(audio)
            CreateManager.startMVWithAudio(audio)
            MVChooseSongHistory.data.addHistory(audio)
            StatUtils.trackEvent(
                "song_click", mapOf(
                    "from_type" to "mv"
                )
            )
        }
    }

    /**
     * Both popup callbacks hide the loading indicator, and only the second one also runs block.
     */
    suspend fun showHdAudioPopup(block: () -> Unit) {
        HDAudioPopupView.showPopupIfNeeded(requireFragment(), {
            hideLoading()
        }, { hideLoading(); block() })
    }

    /**
     * Consumes the pending result of startKaraoke once. It does nothing unless both cachedFile and
     * currentAudio are set.
     */
    fun tryStartMvWithKaraokeRecord() {
        viewModel.cachedFile?.let { cachedFile ->
            val audio = viewModel.currentAudio ?: return
            // Cleared before the file check, so a missing file is dropped rather than retried on
            // the next call.
            viewModel.cachedFile = null
            viewModel.currentAudio = null
            if (cachedFile.exists()) {
                launchWithLoading {
                    OnlineSongUtils.downloadLyrics(audio)
                    CreateManager.saveRecording(audio, cachedFile)
                }
            }
        }
    }
}
