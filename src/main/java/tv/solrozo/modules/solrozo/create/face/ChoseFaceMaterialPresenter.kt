/*
 * Fetches the face material categories over the network and publishes them to the view model's
 * sceneCategories, which the screen observes; postValue can be called from a background thread.
 */
package tv.solrozo.modules.solrozo.create.face

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class ChoseFaceMaterialPresenter : BasePresenter<ChoseFaceMaterialArguments, ChoseFaceMaterialViewModel>() {

    fun getMaterialType() {
        launchWithLoading {
            val response = NetworkManager.sendRequest(
                FaceMaterialTypeRequest(),
                FaceMaterialTypeResponse::class
            ).data
            viewModel.sceneCategories.postValue(response.categories)
        }
    }
}
