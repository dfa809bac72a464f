/*
 * Supplies the search screen's data through the view model. getRecommendItems returns the cached
 * list and, when it is empty, fetches it in the background. It stores the full list and then posts
 * a shuffled subset. getHistoryWords fills the empty history LiveData from SearchHistory.
 */
package tv.solrozo.modules.main.main.search

import kotlin.random.Random
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments

/**
 * 搜索主界面
 */
class SearchMainPresenter : BasePresenter<NoneArguments, SearchMainViewModel>() {
	/**
	 * 载入搜索推荐
	 */
	fun loadRecommendItems() {
		// 随机排列内容
		val list = viewModel.recommendItems.toMutableList()
		val ret = mutableListOf<SearchRecommendItem>()
		// Each pass removes one random item, so there are no repeats: 50 items give 20, and 5
		// items give all 5 reordered.
		while (list.isNotEmpty() && ret.size < 20) {
			ret += list.removeAt(Random.nextInt(list.size))
		}
		viewModel.recommendLiveData.postValue(ret)
	}
	
	/**
	 * 获取历史记录
	 */
	fun getHistoryWords(): List<String> {
		// On the first call this returns the empty list, and the words arrive through the
		// LiveData.
		val ret = viewModel.historyLiveData.value ?: listOf()
		if (ret.isEmpty()) {
			viewModel.historyLiveData.value = SearchHistory.instance.words
		}
		return ret
	}
	
	/**
	 * 获取搜索推荐列表
	 */
	fun getRecommendItems(): List<SearchRecommendItem> {
		val ret = viewModel.recommendLiveData.value ?: listOf()
		if (ret.isEmpty()) {
			requestRecommendList()
		}
		return ret
	}
	
	/**
	 * 请求搜索推荐列表
	 */
	private fun requestRecommendList() = launchSilently {
		val request =
			SearchRecommendRequest()
		val response = NetworkManager.execute(request, SearchRecommendResponse::class)
		viewModel.recommendItems = response.data.list
		loadRecommendItems()
	}
}
