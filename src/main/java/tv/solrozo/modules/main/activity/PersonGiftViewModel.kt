/*
 * Loads a gift-giving history for one activity, work and user into LiveData that observers read.
 * getWorkGiveList replaces both the list and the giver info, and loadMoreGiveList appends rows to
 * the current list. Both run in viewModelScope and report any thrown failure only by posting true
 * to errorState.
 */
package tv.solrozo.modules.main.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager

class PersonGiftViewModel : VMViewModel() {
    val workGiftList = MutableLiveData<List<WorkGiftInfo>>()
    val giveUserInfo = MutableLiveData<GiveUserInfo>()
    val errorState = MutableLiveData<Boolean>()
    /**
     * Only loadMoreGiveList changes page and hasMore; getWorkGiveList leaves them as they are.
     */
    var page = 1
    var hasMore = true

    fun getWorkGiveList( activityId: Int, workId: Int, userId: Int) {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                val req = GiveGiftHistoryRequest(activityId, workId, userId)
                val resp = NetworkManager.instance.request(req, GiveGiftHistoryResponse::class)
                workGiftList.postValue(resp.data.list)
                giveUserInfo.postValue(resp.data.info)
            } catch (e: Throwable) {
                // Any failure only raises errorState; finally still clears loading.
                errorState.postValue(true)
            } finally {
                loading.postValue(false)
            }
        }
    }

    var isLoading = false
    fun loadMoreGiveList( activityId: Int, workId: Int, userId: Int) {
        // A call while one is in flight, or after an empty response, does nothing.
        if (isLoading || !hasMore) return
        viewModelScope.launch {
            try {
                isLoading = true
                val req = GiveGiftHistoryRequest(activityId, workId, userId)
                val resp = NetworkManager.instance.request(req, GiveGiftHistoryResponse::class)
                // After each successful response, page goes up by one; hasMore turns false once
                // the server returns an empty list.
                page++
                hasMore = resp.data.list.isNotEmpty()
                // A null current value counts as empty. For example, 10 rows held plus 5 returned
                // posts a list of 15.
                val list = workGiftList.value ?: emptyList()
                workGiftList.postValue(list + resp.data.list)
            } catch (e: Throwable) {
                errorState.postValue(true)
            } finally {
                isLoading = false
            }
        }
    }
}
