/*
 * Loads a paged gift list and the current user's personal info, and sends gifts. Each runs as a
 * coroutine in viewModelScope and posts its results to LiveData or reports them through callbacks.
 * A refresh resets page to 1 and replaces the list. Loading more requests page + 1 and appends the
 * results. An empty page turns hasMore off.
 */
package tv.solrozo.modules.main.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.modules.main.mine.personalcenter.PersonalRequest
import tv.solrozo.modules.main.mine.personalcenter.PersonalResponse

class GiftViewModel : VMViewModel() {
    val personalInfo = MutableLiveData<PersonalResponse>()
    val giftList = MutableLiveData<List<GiftInfo>>()

    // 是否还有更多数据
    var hasMore = true

    // 正在加载更多
    var loadingMore = false

    /**
     * Last page fetched successfully; getGiftList sets it back to 1.
     */
    var page = 1

    // 赠送个数
    var amount = 1

    /**
     * 刷新礼物列表
     */
    fun getGiftList() {
        viewModelScope.launch {
            try {
                page = 1

                val response = NetworkManager.instance.request(GetGiftListRequest(page), GetGiftListResponse::class)
                val list = response.data.list
                // An empty page means no more data, so later loadMoreGiftList calls return early.
                hasMore = list.isNotEmpty()
                giftList.postValue(list)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载更多礼物数据
     *
     */
    fun loadMoreGiftList() {
        // Skips the call while an earlier load-more has not yet finished or after the last page
        // was reached.
        if (loadingMore || !hasMore) {
            return
        }
        viewModelScope.launch {
            try {
                loadingMore = true

                val response = NetworkManager.instance.request(
                    GetGiftListRequest(page + 1),
                    GetGiftListResponse::class
                )

                // Advances only after the request returns, so a failed load retries the same page
                // next time.
                page++

                val list = response.data.list

                hasMore = list.isNotEmpty()

                // Appends to the current value, or to an empty list if none exists yet, e.g. 20
                // shown plus 20 new gives 40.
                giftList.postValue((giftList.value ?: emptyList()) + list)
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Cleared on both success and failure so later load-more calls are not blocked.
                loadingMore = false
            }
        }
    }

    /**
     * 请求个人信息
     */
    fun requestPersonalInfoIfNecessary() {
        viewModelScope.launch {
            try {
                // Without a stored account the request is sent with id 0.
                val id = AccountManager.instance.getAccount()?.id ?: 0;
                val loginRequest = PersonalRequest(id);

                val response = NetworkManager.instance.request(loginRequest, PersonalResponse::class)

                // 请求成功之后把个人信息存储到变量中
                personalInfo.postValue(response.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 打赏
     */
    fun submitGift(workId: Int, activityId: Int, id: Int, showLoading: (show: Boolean) -> Unit, onSucceed: () -> Unit) {
        viewModelScope.launch {
            try {
                showLoading(true)

                NetworkManager.instance.request(
                    SendGiftRequest(activityId, workId, id, amount), EmptyModel::class
                )
                ToastUtils.instance.showToast(BaseApplication.getInstance(), "助力成功")
                onSucceed()
            } catch (e: Throwable) {
                e.printStackTrace()
                ToastUtils.instance.showError(
                    BaseApplication.getInstance(), e
                )
            } finally {
                // Runs in finally so the loading indicator is hidden whether the send succeeds or
                // throws.
                showLoading(false)
            }
        }
    }
}
