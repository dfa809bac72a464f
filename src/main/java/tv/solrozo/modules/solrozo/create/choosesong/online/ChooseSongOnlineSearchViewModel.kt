/*
 * Holds the search screen's state: the full recommendation list from the server, and LiveData for
 * history words and for the shown recommendations. Both LiveData start as empty lists, which the
 * presenter's getters treat as not loaded yet.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchRecommendItem

internal class ChooseSongOnlineSearchViewModel: BaseViewModel<ChooseSongOnlineSearchArguments>() {

    var keyword: String = ""

    /**
     * 搜索推荐内容.
     */
    var recommendItems: List<OnlineSongSearchRecommendItem> = emptyList()

    /**
     * 搜索历史.
     */
    val searchHistoryLiveData = MutableLiveData<List<String>>(emptyList())

    /**
     * 推荐内容.
     */
    val recommendationsLiveData = MutableLiveData<List<OnlineSongSearchRecommendItem>>(emptyList())

}
