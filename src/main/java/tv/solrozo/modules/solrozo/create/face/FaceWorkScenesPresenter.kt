/*
 * Loads the face-swap scene data and submits the swap task, both keyed by the female and male face
 * ids and the work id in the arguments. Results are posted to the view model's LiveData that the
 * fragment observes. Each network call runs in viewModelScope, shows loading until it finishes and
 * passes any error to handleError.
 */
package tv.solrozo.modules.solrozo.create.face

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils

class FaceWorkScenesPresenter : BasePresenter<FaceWorkScenesArguments, FaceWorkScenesViewModel>() {
    fun loadFaceScene() {
        // A scene passed in the arguments is used only once and then cleared, so later calls, such
        // as the one after a payment, fetch fresh data.
        if (viewModel.arguments.faceScene != null) {
            viewModel.sceneResult.postValue(viewModel.arguments.faceScene)
            viewModel.arguments.faceScene = null
        } else {
            // The loading indicator stays up until the finally block, whether the request succeeds
            // or throws.
            viewModel.viewModelScope.launch {
                try {
                    showLoading()
                    val response = NetworkManager.execute(
                        GetFaceSceneRequest(
                            viewModel.arguments.female_face_id,
                            viewModel.arguments.male_face_id,
                            viewModel.arguments.workId
                        ), GetFaceSceneResponse::class
                    )
                    // postValue can be called from any thread and is delivered to observers on the
                    // main thread.
                    viewModel.sceneResult.postValue(response.data)
                } catch (e: Throwable) {
                    handleError(e)
                } finally {
                    hideLoading()
                }
            }
        }
    }

    fun submitFaceTask() {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                val response = NetworkManager.execute(
                    SubmitFaceTaskRequest(
                        viewModel.arguments.female_face_id,
                        viewModel.arguments.male_face_id,
                        viewModel.arguments.workId
                    ), SubmitFaceTaskResponse::class
                )
                viewModel.submitResult.postValue(response.data)
                // Tracking runs only after a successful response; if the request throws, this line
                // is skipped.
                StatUtils.trackEvent("face_swap_submit")
            } catch (e: Throwable) {
                // As with loading, submit failures go to handleError.
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }
}
