/*
 * Fetches honour data for the user ID in the view model's arguments and publishes the response
 * data to the view model's live data.
 */
package tv.solrozo.modules.main.mine.personalcenter

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class UserHonorDetailPresenter : BasePresenter<UserHonorDetailArguments, UserHonorDetailViewModel>() {

    fun requestHonorDetail() {
        launchWithLoading {
            val result = NetworkManager.request(
                UserHonourRequest(
                    viewModel.arguments.userId
                ),
                UserHonourResponse::class
            )

            // postValue can be called from any thread, unlike setValue.
            viewModel.honourLiveData.postValue(result.data)
        }
    }

}
