/*
 * Runs the coin screen's network calls: paging the coin record list, loading withdrawal coupons,
 * and fetching withdrawal info and withdrawing. Each call runs on the view model's coroutine scope
 * and writes its result into the view model's LiveData or event fields, so the view model holds
 * all state shared between calls. Paging uses pageIndex, loading and hasMore: reloadCoinList
 * resets them and loadMoreCoinList appends. The withdrawal calls read the coupon loaded by
 * requestCouponList and the view model's selectedIndex, and return early if no coupon has been
 * loaded.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class MyCoinPresenter : BasePresenter<MyCoinArguments, MyCoinViewModel>() {

    fun loadMoreCoinList() {
        viewModel.viewModelScope.launch {
            // The guard runs inside the coroutine, before loading is set, so a call while a page
            // is in flight or after an empty page does nothing.
            if (viewModel.loading || !viewModel.hasMore) {
                return@launch
            }
            var success = false
            try {
                viewModel.loading = true
                // Pages count on from the stored index: with pageIndex 2, page 3 is requested, and
                // 3 is stored only once its records are appended.
                val index = viewModel.pageIndex + 1
                val request = QueryCoinRecordListRequest(index)
                val recordListBeforeCall = viewModel.recordsLiveData.value
                val response = NetworkManager.instance
                    .execute(request, QueryCoinRecordListResponse::class).data
                // An empty page ends paging and leaves pageIndex unchanged.
                if (response.value.isEmpty()) {
                    viewModel.hasMore = false
                } else if (recordListBeforeCall == viewModel.recordsLiveData.value) {
                    // Only append when the list was not replaced while the page was loading
                    viewModel.pageIndex = index
                    val records = viewModel.recordsLiveData.value
                    viewModel.recordsLiveData.value = records?.toMutableList()?.apply {
                        addAll(response.value)
                    }
                }
                success = true
            } catch (_: Throwable) {
            } finally {
                // Any failure, including the request throwing, sets hasMore back to true so a
                // later call can retry the same page.
                if (!success) viewModel.hasMore = true
                viewModel.loading = false
            }
        }
    }

    fun reloadCoinList() {
        launchWithLoading {
            // Reload asks for page 0, so the next loadMoreCoinList asks for page 1.
            viewModel.pageIndex = 0
            val request = QueryCoinRecordListRequest(viewModel.pageIndex)
            val response = NetworkManager.instance
                .execute(request, QueryCoinRecordListResponse::class).data
            // Replacing the list here makes a page still in flight in loadMoreCoinList fail the
            // equality check and be dropped.
            viewModel.recordsLiveData.postValue(response.value)
            viewModel.hasMore = true
        }
    }

    fun requestCouponList() {
        launchSilently {
            val request = QueryCoinWithdrawCouponRequest()
            val response = NetworkManager.instance
                .execute(request, QueryCoinWithdrawCouponResponse::class).data
            viewModel.couponLiveData.postValue(response)
        }
    }

    fun showWithdrawalPopupView() {
        val coupon = viewModel.couponLiveData.value ?: return
        // An out-of-range selectedIndex gives null, and the request is then sent with a null
        // value.
        val selectedCoupon = coupon.couponList.getOrNull(viewModel.selectedIndex)
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                val request = WithdrawInfoRequest(selectedCoupon?.value)
                val response = NetworkManager.instance
                    .execute(request, WithdrawalInfoResponse::class).data
                // A response with an empty description posts no event, so no popup is shown.
                if (response.description.isNotEmpty()) {
                    viewModel.withdrawalInfoEvent.postEvent(response)
                }
            } catch (e: Throwable) {
                viewModel.messageEvent.postEvent(e.message ?: "")
            } finally {
                hideLoading()
            }
        }
    }

    fun withDrawal() {
        val couponBeforeCall = viewModel.couponLiveData.value ?: return
        val selectedCoupon = couponBeforeCall.couponList.getOrNull(viewModel.selectedIndex)
        launchWithLoading {
            val request = WithdrawRequest(selectedCoupon?.value)
            NetworkManager.instance.execute(request, EmptyModel::class).data
            // These notifications run only after execute returns without throwing.
            EventBus.getDefault().post(WithdrawSuccessEvent())
            showToast("提现成功")
            viewModel.refreshEvent.increment()
        }
    }
}
