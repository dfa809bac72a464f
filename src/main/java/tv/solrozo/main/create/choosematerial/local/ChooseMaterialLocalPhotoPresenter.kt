/*
 * Loads the photo list for the photo grid through two caches before scanning the device. The first
 * cache is this screen's own view model. The second is a ChooseMaterialLocalDataViewModel scoped
 * to the activity. onCreate points the view model at the ChooseMaterialData scoped to
 * ChooseMaterialFragment, and this must happen before the fragment reads or changes the selection.
 */
package tv.solrozo.main.create.choosematerial.local

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BusinessException
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.Result
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.model.ChooseMaterialLocalDataViewModel
import tv.solrozo.main.create.choosematerial.ChooseMaterialData
import tv.solrozo.main.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.main.io.MediaFile
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.io.UpdatedMediaFile

class ChooseMaterialLocalPhotoPresenter :
    BasePresenter<NoneArguments, ChooseMaterialLocalPhotoViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.chooseMaterialData = scopedDataStoreManager.getScopedData(
            scopeId(ChooseMaterialFragment::class.java),
            ChooseMaterialData::class.java
        )
    }

    fun load(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit
    ) {
        // A screen that already holds files answers at once and skips the scan, so its list is not
        // refreshed while this view model lives.
        if (viewModel.mediaFiles.isNotEmpty()) {
            callback(Result(viewModel.mediaFiles))
        } else {
            // This local deliberately shadows the presenter's viewModel property, which is why the
            // screen's own model is written as this.viewModel below.
            val viewModel =
                ViewModelProvider(requireActivity()).get<ChooseMaterialLocalDataViewModel>(
                    ChooseMaterialLocalDataViewModel::class.java
                )
            // Activity-level photos are shown at once, but the scan still runs, so the caller may
            // get the callback twice.
            if (viewModel.photos.isNotEmpty()) {
                this.viewModel.mediaFiles = viewModel.photos
                callback(Result(this.viewModel.mediaFiles))
            }
            MediaManager.getPhotos(requireActivity(), {
                try {
                    val newFiles = it.get()
                    viewModel.photos = newFiles
                    this.viewModel.mediaFiles = newFiles
                    callback(Result(viewModel.photos))
                } catch (throwable: BusinessException) {
                    callback(Result(throwable))
                }
            }, updateCallback)

        }
    }
}
