/*
 * Search screen state: the full server recommendation list, plus LiveData of the shown
 * recommendations and history words, both starting empty.
 */
package tv.solrozo.modules.main.main.search

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

/**
 * 搜索主界面
 */
class SearchMainViewModel : BaseViewModel<NoneArguments>() {
	/**
	 * 后台返回的搜索推荐列表
	 */
	var recommendItems: List<SearchRecommendItem> = listOf()
	val recommendLiveData = MutableLiveData<List<SearchRecommendItem>>(listOf())
	
	// 历史
	val historyLiveData = MutableLiveData<List<String>>(listOf())
}
