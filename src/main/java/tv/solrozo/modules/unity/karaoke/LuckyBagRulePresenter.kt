/*
 * Fetches a lucky bag's rules and paged records by viewModel.arguments.luckyBagId into view-model
 * LiveData. getRecordList restarts at page 1 and replaces the records. loadMoreRecordList fetches
 * the next page and appends it, sharing page, hasMore and loading with getRecordList.
 */
package tv.solrozo.modules.unity.karaoke

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class LuckyBagRulePresenter : BasePresenter<LuckyBagRuleArguments,LuckyBagRuleViewModel>() {
    fun getLuckyBagRuleData() {
        launchWithLoading {
            val luckyBagRuleRequest = LuckyBagRuleRequest(viewModel.arguments.luckyBagId)
            val data = NetworkManager.instance.execute(luckyBagRuleRequest, LuckyBagRuleResponse::class).data
            viewModel.rules.postValue(data.list)
        }
    }
    fun getRecordList(){
        launchWithLoading {
            // Resetting first makes the next load-more request ask for page 2.
            viewModel.page = 1
            val luckyBagRuleRequest = LuckyBagRecordRequest(viewModel.arguments.luckyBagId,viewModel.page)
            val data = NetworkManager.instance.execute(luckyBagRuleRequest, LuckyBagRecordResponse::class).data
            viewModel.hasMore = data.list.isNotEmpty()
            viewModel.records.postValue(data.list)
        }
    }

    fun loadMoreRecordList(){
        viewModel.viewModelScope.launch {
            // The loading flag blocks overlapping appends, and hasMore false skips fetching.
            if (!viewModel.loading && viewModel.hasMore){
                try {
                    viewModel.loading = true
                    // viewModel.page advances only after a successful append, so page 3 requests
                    // page 4, and a failure retries page 4.
                    val page = viewModel.page + 1
                    val luckyBagRuleRequest = LuckyBagRecordRequest(viewModel.arguments.luckyBagId,page)
                    // Snapshot taken before the request, compared once it returns.
                    val morRecords = viewModel.records.value
                    val data = NetworkManager.instance.execute(luckyBagRuleRequest, LuckyBagRecordResponse::class).data
                    if (data.list.isEmpty()){
                        viewModel.hasMore = false
                    }else {
                        // Append only if the list was not replaced while the request was running
                        if (morRecords == viewModel.records.value){
                            viewModel.page = page
                            // If records has no value yet, null stays null and nothing is
                            // appended.
                            viewModel.records.value = viewModel.records.value?.toMutableList()?.apply { addAll(data.list)}
                        }
                    }
                } catch (e:Throwable){
                    // Errors keep hasMore true so a later call can retry.
                    viewModel.hasMore = true
                } finally {
                    viewModel.loading = false
                }
            }
        }
    }
}
