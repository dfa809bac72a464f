/*
 * Keeps the search history and the recommendation data for the search screen, and publishes both
 * through the view model's LiveData, which the fragment observes. History is loaded from the
 * persisted model in onCreate, with an empty history as the fallback. Recommendations are fetched
 * from the network and stored whole in recommendItems. A random subset of at most 20 is then
 * posted, and a refresh draws again from the stored list without a new request.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import android.os.Bundle
import kotlin.random.Random
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchHistory
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchRecommendItem
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchRecommendRequest
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchRecommendResponse

internal class ChooseSongOnlineSearchPresenter: BasePresenter<ChooseSongOnlineSearchArguments, ChooseSongOnlineSearchViewModel>() {

    private var searchHistory = OnlineSongSearchHistory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchHistory = ModelReader.loadPersistedModel(OnlineSongSearchHistory::class) ?: OnlineSongSearchHistory()
    }

    /**
     * 添加搜索历史.
     */
    fun addSearchWord(word: String) {
        searchHistory.addHistory(word)
        // Uses setValue, so callers must be on the main thread; the fragment calls this from click
        // handlers.
        viewModel.searchHistoryLiveData.value = searchHistory.words
    }

    /**
     * 挑选随机推荐内容.
     */
    fun pickRandomRecommendations() {
        // Draws without replacement from a copy, so picks never repeat: 50 stored items give 20
        // distinct ones, 7 give all 7 in random order, and none posts an empty list that hides the
        // section.
        val items = viewModel.recommendItems.toMutableList()
        val randomItems = mutableListOf<OnlineSongSearchRecommendItem>()
        while (items.isNotEmpty()) {
            if (randomItems.size < 20) {
                // 最多挑选 20 个
                val index = Random.Default.nextInt(items.size)
                randomItems.add(items.removeAt(index))
            } else {
                break
            }
        }
        // Uses postValue, so the method also works from the request coroutine.
        viewModel.recommendationsLiveData.postValue(randomItems)
    }

    /**
     * 获取搜索历史.
     */
    fun getSearchHistoryWords(): List<String> {
        // The first call returns the empty list while filling the LiveData with the stored words,
        // and the fragment's observer then draws them.
        val words = viewModel.searchHistoryLiveData.value ?: emptyList()
        if (words.isEmpty()) {
            viewModel.searchHistoryLiveData.value = searchHistory.words
        }
        return words
    }

    /**
     * 获取推荐内容.
     */
    fun getRecommendItems(): List<OnlineSongSearchRecommendItem> {
        // Returns an empty list and requests data while nothing is cached; later calls return the
        // cached pick.
        val items = viewModel.recommendationsLiveData.value ?: emptyList()
        if (items.isEmpty()) {
            requestSearchRecommendList()
        }
        return items
    }

    /**
     * 请求搜索推荐列表.
     */
    fun requestSearchRecommendList() {
        // The full list replaces recommendItems before the first random pick.
        launchSilently {
            val request = OnlineSongSearchRecommendRequest()
            viewModel.recommendItems = NetworkManager.sendRequest(request, OnlineSongSearchRecommendResponse::class).data.list
            pickRandomRecommendations()
        }
    }

}
