/*
 * Runs the online material search screen. On creation it puts the shared material data and the
 * saved search history into the view model. It then fetches recommended and hot keywords, and
 * posts a random sample of up to 20 of each to LiveData.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.search

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlin.random.Random
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialFragment

class ChooseMaterialOnlineSearchPresenter :
    BasePresenter<ChooseMaterialOnlineSearchArguments, ChooseMaterialOnlineSearchViewModel>() {

    /**
     * Loaded once, when the presenter is built; if no saved history is found, an empty one is used
     * instead.
     */
    var searchHistory =
        ModelReader.loadPersistedModel(OnlineMaterialSearchHistory::class)
                ?: OnlineMaterialSearchHistory()

    override fun onCreate(arguments: Bundle?) {
        super.onCreate(arguments)
        with(viewModel) {
            // Throws if no scope id is registered for ChooseMaterialFragment, so that scope must
            // already exist when this screen is created.
            chooseMaterialData = getScopedDataStoreManager().getScopedData(
                getScopedDataStoreManager().scopeIdManager.getScopeId(ChooseMaterialFragment::class.java)
                    ?: throw RuntimeException(
                        "getScopedData:${ChooseMaterialFragment::class.java}, ${
                            ChooseMaterialData::class.java
                        }"
                    ),
                ChooseMaterialData::class.java
            )
            // Wraps the same list object that addHistory changes in place.
            searchHistory = MutableLiveData(this@ChooseMaterialOnlineSearchPresenter.searchHistory.words)
        }
    }

    fun recordSearch(keyword: String) {
        searchHistory.addHistory(keyword)
    }

    /**
     * Samples without replacement from a copy of hotList: 7 items post all 7 in shuffled order,
     * while 30 items post 20 distinct ones.
     */
    fun pickRandomHot() {
        with(viewModel) {
            val source = hotList.toMutableList()
            val picked = mutableListOf<SearchRecommendItem>()
            while (source.isNotEmpty() && picked.size < 20) {
                picked += source.removeAt(Random.nextInt(source.size))
            }
            hotLiveData.postValue(picked)
        }
    }

    /**
     * Same sampling as pickRandomHot, applied to recommendList.
     */
    fun pickRandomRecommend() {
        with(viewModel) {
            val source = recommendList.toMutableList()
            val picked = mutableListOf<SearchRecommendItem>()
            while (source.isNotEmpty() && picked.size < 20) {
                picked += source.removeAt(Random.nextInt(source.size))
            }
            recommendLiveData.postValue(picked)
        }
    }

    /**
     * Keeps both full lists in the view model, so the pick methods can reshuffle later without
     * another request.
     */
    fun requestSearchRecommendList() {
        launchSilently {
            with(viewModel.chooseMaterialData.arguments) {
                NetworkManager.request(
                    SearchRecommendRequest(this.title, this.songTag),
                    SearchRecommendResponse::class
                ).data
            }.also {
                with(viewModel) {
                    recommendList = it.recommend
                    hotList = it.hot
                    pickRandomRecommend()
                    pickRandomHot()
                }
            }
        }
    }
}
