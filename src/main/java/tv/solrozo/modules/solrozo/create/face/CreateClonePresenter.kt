/*
 * Drives face clone creation. createFace posts the new id to faceId, and loadFaceState then
 * fetches that face's state into faceState. Both calls launch in the view model's scope, show
 * loading around the request and pass failures to handleError.
 */
package tv.solrozo.modules.solrozo.create.face

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments

class CreateClonePresenter: BasePresenter<NoneArguments, CreateCloneViewModel>() {

    fun createFace(image: String, icon: String) {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val request = CreateFaceRequest(image, icon)
                val result = NetworkManager.execute(request, CreateFaceResponse::class)

                viewModel.faceId.postValue(result.data.id)
            } catch (e: Throwable) {
                handleError(e)
            }
            hideLoading()
        }
    }

    fun loadFaceState() {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                // Reads whatever faceId holds now, which is the initial 0 until createFace's
                // posted id arrives.
                val request = GetFaceStateRequest(viewModel.faceId.value!!)
                val result = NetworkManager.execute(request, GetFaceStateResponse::class)

                viewModel.faceState.postValue(result.data)
            } catch (e: Throwable) {
                handleError(e)
            }
            hideLoading()
        }
    }
}
