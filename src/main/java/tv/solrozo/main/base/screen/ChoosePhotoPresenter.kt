/*
 * Delivers the photo list to a callback. It prefers the screen's own cached list, then a list
 * shared across the activity, and reloads from MediaManager whenever the screen cache is empty.
 */
package tv.solrozo.main.base.screen

import androidx.lifecycle.ViewModelProvider
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BusinessException
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.Result
import tv.solrozo.main.base.model.ChooseMaterialLocalDataViewModel
import tv.solrozo.main.io.MediaFile
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.io.UpdatedMediaFile

class ChoosePhotoPresenter : BasePresenter<NoneArguments, ChoosePhotoViewModel>() {
    fun load(
        callback: (Result<List<MediaFile>, Throwable>) -> (Unit),
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> (Unit)
    ) {
        // A non-empty screen cache answers at once and skips both the shared list and the reload.
        if (viewModel.mediaFiles.isNotEmpty()) {
            callback(Result(viewModel.mediaFiles))
        } else {
            val shareViewModel =
                ViewModelProvider(this.requireActivity())[ChooseMaterialLocalDataViewModel::class.java]
            // A shared list is delivered immediately, but the reload below still runs, so callback
            // can fire twice: first with cached photos, then with fresh ones.
            if (shareViewModel.photos.isNotEmpty()) {
                viewModel.mediaFiles = shareViewModel.photos
                callback(Result(viewModel.mediaFiles))
            }
            // The loaded result fills both caches before callback runs. A BusinessException from
            // get() reaches callback as a failed Result, and updateCallback is handed straight to
            // MediaManager.
            MediaManager.getPhotos(requireActivity(), {
                try {
                    val photos = it.get()
                    shareViewModel.photos = photos
                    viewModel.mediaFiles = photos
                    callback(Result(shareViewModel.photos))
                } catch (e: BusinessException) {
                    callback(Result(e))
                }
            }, updateCallback)
        }
    }
}
