/*
 * Supplies the photo list from three sources in turn. The screen's own view model is checked first
 * and returns at once if it is filled. Next comes the activity-shared
 * ChooseMaterialLocalDataViewModel, and then an asynchronous scan by MediaManager. A finished scan
 * refills both caches, and item updates go straight to updateCallback.
 */
package tv.solrozo.components.ui

import androidx.lifecycle.ViewModelProvider
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.media.UpdatedMediaFile

class ChoosePhotoPresenter : BasePresenter<NoneArguments, ChoosePhotoViewModel>() {

    fun loadPhotos(callback: (Result<List<MediaFile>, Throwable>) -> Unit, updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit) {

        if (this.viewModel.mediaFiles.isNotEmpty()) {

            callback(Result(this.viewModel.mediaFiles))

            return
        }

        val viewModel = ViewModelProvider(this.getActivity()).get(ChooseMaterialLocalDataViewModel::class.java)

        // Shared photos are shown at once, but a rescan still runs. So callback can fire twice,
        // first with cached and then with fresh results.
        if (viewModel.photos.isNotEmpty()) {

            this.viewModel.mediaFiles = viewModel.photos

            callback(Result(this.viewModel.mediaFiles))
        }

        this.fragment?.activity?.let {

            MediaManager.scanPhotosAsync(it, {

                try {

                    // it.get() sits inside try, so a failed scan reaches callback as an error
                    // Result.
                    viewModel.photos = it.get()

                    this.viewModel.mediaFiles = viewModel.photos

                    callback(Result(viewModel.photos))

                } catch (e: Throwable) {

                    callback(Result(e))
                }

            }, updateCallback)
        }
    }
}
