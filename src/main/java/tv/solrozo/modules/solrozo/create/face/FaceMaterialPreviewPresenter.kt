/*
 * Sends the face-swap submit and verify requests for the current scene, both inside
 * launchWithLoading, and posts each response's data to its own view model field. Both requests
 * take sceneId from the view model's arguments. Submit also sends the view model's start and end
 * times.
 */
package tv.solrozo.modules.solrozo.create.face

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils

class FaceMaterialPreviewPresenter : BasePresenter<FaceMaterialPreviewArguments, FaceMaterialPreviewViewModel>() {
    fun submitFaceSwap() {
        launchWithLoading {
            val response = NetworkManager.request(
                FaceSwapRequest(
                    body = SubmitFaceSwapRequestBody(
                        viewModel.startTime,
                        viewModel.endTime,
                        scene_id = viewModel.arguments.sceneId,
                    )
                ),
                FaceSwapResponse::class
            )
                .data
            // The event is recorded only after the request has returned and its data was read.
            StatUtils.trackEvent("face_swap_material_submit")
            viewModel.swapResult.postValue(response)
        }
    }

    fun verifyFaceSwap() {
        launchWithLoading {
            val response = NetworkManager.request(
                VerifyFaceSwapRequest(
                    body = VerifyFaceSwapRequestBody(
                        scene_id = viewModel.arguments.sceneId,
                    )
                ),
                VerifyFaceResponse::class
            )
                .data
            viewModel.verifyResult.postValue(response)
        }
    }
}
