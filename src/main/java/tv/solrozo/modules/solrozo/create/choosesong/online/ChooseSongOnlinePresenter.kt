/*
 * Loads the banner list in the view model's coroutine scope and shows the loading indicator for
 * the whole request.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class ChooseSongOnlinePresenter: BasePresenter<ChooseSongOnlineArguments, ChooseSongOnlineViewModel>() {
    fun loadChooseSongBanners() {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val requestModel = GetChooseSongBannerListRequest()
                val response = NetworkManager.request(requestModel, GetChooseSongBannerListResponse::class)
                val model = response.requireData()
                viewModel.banners.postValue(model.list)
            } catch (e: Throwable) {
                // On any failure an empty list is posted. The fragment then finds a non-null value
                // and does not ask for another load.
                viewModel.banners.postValue(listOf())
            } finally {
                // This runs whether the request succeeds or fails.
                hideLoading()
            }
        }
    }
}
