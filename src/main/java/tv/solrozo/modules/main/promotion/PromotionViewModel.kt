/*
 * Loads promotion banners and dashboard data in viewModelScope coroutines and publishes them
 * through LiveData for observers. The two loaders are independent and can be called in any order.
 * On any exception a loader leaves its LiveData unchanged and shows an error toast.
 */
package tv.solrozo.modules.main.promotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.ToastUtils

class PromotionViewModel : VMViewModel() {
    val dashboard = MutableLiveData<DashBoard>()
    val banners = MutableLiveData<List<PromotionBanner>>()

    fun getBannerInfo() {
        viewModelScope.launch {
            try {
                val base = NetworkManager.request(
                    PromotionBannerRequest(),
                    BannerResponse::class
                )
                val bannerInfo: BannerResponse = base.data
                // A null list in the response is posted as an empty list, so banner observers
                // never receive null.
                banners.postValue(bannerInfo.list ?: emptyList())
            } catch (e: Exception) {
                // Any exception from the request or from reading data lands here; the application
                // context keeps the toast independent of any screen.
                e.printStackTrace()
                ToastUtils.showError(BaseApplication.getInstance(), e)
            }
        }
    }

    fun getDashboardInfo() {
        viewModelScope.launch {
            try {
                val base = NetworkManager.request(
                    PromotionDashboardRequest(),
                    DashBoard::class
                )
                val dashboardInfo: DashBoard = base.data
                dashboard.postValue(dashboardInfo)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showError(BaseApplication.getInstance(), e)
            }
        }
    }
}
