/*
 * Holds the search screen's state: the shared material data, the history, and for recommend and
 * hot items the full fetched list plus a LiveData of the sample shown.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.search

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData

class ChooseMaterialOnlineSearchViewModel : BaseViewModel<ChooseMaterialOnlineSearchArguments>() {
    /**
     * Set in the presenter's onCreate; reading it before then throws.
     */
    lateinit var searchHistory: MutableLiveData<List<String>>

    lateinit var chooseMaterialData: ChooseMaterialData
    var recommendList = listOf<SearchRecommendItem>()
    val recommendLiveData = MutableLiveData<List<SearchRecommendItem>>()
    var hotList = listOf<SearchRecommendItem>()
    val hotLiveData = MutableLiveData<List<SearchRecommendItem>>()
}
