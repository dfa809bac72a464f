/*
 * Fetches award works for the selected type, defaulting to MV when none is set, and posts the
 * result into the view model, whose observer redraws the list.
 */
package tv.solrozo.modules.main.mine.personalcenter

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class UserActivityWorkPresenter : BasePresenter<UserActivityWorkArguments, UserActivityWorkViewModel>() {

    fun getAwardData() {
        launchWithLoading {
            val type = viewModel.workTypeLiveData.value ?: ActivityWorkType.MV
            val request = MyAwardWorksRequest(type)
            val data = NetworkManager.request(request, MyAwardWorksResponse::class).data
            viewModel.worksLiveData.postValue(data.value)
        }
    }
}
