/*
 * Runs the network work for choosing a face clone. It deletes one face, reporting success to its
 * suspending caller, and loads the face list into the view model's faceList, filtering by gender
 * only in material flows where cloning is not allowed.
 */
package tv.solrozo.modules.solrozo.create.face

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class CloneSelectPresenter: BasePresenter<CloneSelectArguments, CloneSelectViewModel>() {

    override fun onCreate(arguments: Bundle?) {
        super.onCreate(arguments)
    }

    /**
     * Returns false if building or running the request throws, and true otherwise. The response
     * body is never read, and hideLoading runs on both paths.
     */
    suspend fun deleteFaceClone(item: FaceInfo): Boolean {
        try {
            showLoading()

            val request = FaceDeleteRequest(item.id)
            NetworkManager.execute(request, EmptyModel::class)
        } catch (e: Throwable) {
            hideLoading()
            return false
        }

        hideLoading()
        return true
    }

    fun loadFaceList() {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val request = FaceListRequest()
                val result = NetworkManager.execute(request, FaceListResponse::class)

                // Example: with isMaterial true and cloneAllowed false, isMan keeps gender 0.
                // Otherwise only gender 1 passes, and only when isFemale is set, so a request with
                // neither flag posts an empty list.
                if (viewModel.arguments.isMaterial && !viewModel.cloneAllowed) {
                    // keep only the faces whose gender matches the arguments (0 = man, 1 = female)
                    val faces = result.data.faces.filter {
                        if (viewModel.arguments.isMan) {
                            it.gender == 0
                        } else {
                            viewModel.arguments.isFemale && it.gender == 1
                        }
                    }
                    viewModel.faceList.postValue(faces)
                } else {
                    viewModel.faceList.postValue(result.data.faces)
                }
            } catch (e: Throwable) {
            }
            hideLoading()
        }
    }

}
