/*
 * Fetches diamond record pages through NetworkManager and publishes them in the view model's
 * record LiveData. loadRecords resets to page 1 and replaces the list. loadMoreRecords requests
 * the next page and appends it. The two methods share pageIndex, hasMore and loading in the view
 * model.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class MyDiamondPresenter : BasePresenter<MyDiamondArguments, MyDiamondViewModel>(){

    fun loadRecords() {
        launchWithLoading {
            viewModel.pageIndex = 1
            val resp = NetworkManager.request(DiamondListRequest(viewModel.pageIndex),DiamondListResponse::class)
            // hasMore stays true as long as the returned page is non-empty.
            viewModel.hasMore = resp.data!!.value.size>0
            viewModel.recordsLiveData.postValue(resp.data!!.value)
        }
    }

    fun loadMoreRecords() {
        viewModel.viewModelScope.launch {
            // Returns early while a request is running or after an empty page has been received.
            if(viewModel.loading||!viewModel.hasMore)return@launch
            try {
                viewModel.loading=true
                val pageIndex = viewModel.pageIndex + 1
                // This snapshot is compared after the request to detect a list that was reloaded
                // meanwhile.
                val m = viewModel.recordsLiveData.value
                val resp = NetworkManager.request(DiamondListRequest(pageIndex),DiamondListResponse::class)
                if(resp.data!!.value.size==0){
                    viewModel.hasMore=false
                    return@launch
                }
                // 列表在请求期间被刷新过则丢弃本页结果
                if(m!=viewModel.recordsLiveData.value) return@launch
                // pageIndex only advances when a page is appended, so a discarded or failed page
                // is requested again next time.
                viewModel.pageIndex=pageIndex
                // A new list is built, for example 20 records plus 20 gives 40, so the identity
                // check in later calls sees the change.
                viewModel.recordsLiveData.value=viewModel.recordsLiveData.value?.toMutableList()?.apply{addAll(resp.data!!.value) }
            } catch (e: Throwable) {
                // After an error, later scrolls may retry.
                viewModel.hasMore = true
            }finally {
                // loading is cleared on every exit, including the early returns.
                viewModel.loading=false
            }
        }
    }

}
